package unnamed;

/** The skills: how long each one's swing lasts and how long before it can be used again. */
public class SkillTable {
    /** A swing of four steps; the higher the skill, the longer each step is held. */
    public static Animator createAnimator(int skill, byte kind) {
        return new Animator(2 + skill / 3);
    }

    /** Milliseconds before the skill can be used again: longer for higher skills, shorter at higher levels. */
    public static long getCooldown(int skill, byte level) {
        return 500L * (skill + 2) - 50L * level;
    }
}
