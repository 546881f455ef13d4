package unnamed;

/** A skill's record in the table Player.templates. */
public class SkillTemplate {
}
