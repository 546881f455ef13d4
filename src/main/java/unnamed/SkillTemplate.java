package unnamed;

/** A skill's record in the table Creature2.templates. */
public class SkillTemplate {
}
