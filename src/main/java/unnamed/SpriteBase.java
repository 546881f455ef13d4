package unnamed;

/** A sprite that drifts by (dx, dy) each frame and steps through its frames, once or over and over. */
public abstract class SpriteBase extends Sprite {
    public int frame;
    private final int firstFrame;
    private final int dx;
    private final int dy;
    private final int frames;
    private final boolean loop;

    public SpriteBase(int x, int y, int frame, int dx, int dy, int frames, boolean loop) {
        this.x = x;
        this.y = y;
        this.frame = this.firstFrame = frame;
        this.dx = dx;
        this.dy = dy;
        this.frames = frames;
        this.loop = loop;
    }

    public void update() {
        this.x += this.dx;
        this.y += this.dy;
        if (this.frame < this.firstFrame + this.frames - 1) {
            this.frame++;
        } else if (this.loop) {
            this.frame = this.firstFrame;
        }
    }
}
