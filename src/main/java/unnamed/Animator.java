package unnamed;

/** Plays a player's swing in battle (state 2): body frames 4 to 7 and the held item's steps 0 to 3, then idle. */
public class Animator {
    static final int STEPS = 4;
    private final int hold;
    private int ticks;
    /** 0 swings forward, 1 back. */
    private byte variant;

    Animator(int hold) {
        this.hold = hold;
    }

    public void setVariant(byte variant) {
        this.variant = variant;
    }

    public void start() {
        this.ticks = 0;
    }

    public void update(Player c) {
        int step = this.ticks++ / this.hold;
        if (step >= STEPS) {
            c.state = 0;
            c.tick = 0;
            c.frame = 0;
            c.stepIndex = 0;
            return;
        }
        if (this.variant != 0) {
            step = STEPS - 1 - step;
        }
        c.frame = (byte) (4 + step);
        c.stepIndex = (short) step;
    }
}
