package unnamed;

/** A skill's record (Creature2.templates); the fragments keep the table but read nothing of it. */
public class SkillTemplate {
}
