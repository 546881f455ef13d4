package unnamed;

import javax.microedition.lcdui.Graphics;

/** An animation from the effect sheet (row animationId) at a spot. */
public class Entity {
    /** The sheet cells of each animation. */
    public static byte[][] frameSets = new byte[32][];
    public int animationId;
    public boolean finished;
    public int frame;
    public int x;
    public int y;

    static {
        for (int i = 0; i < frameSets.length; i++) {
            frameSets[i] = new byte[] {0, 1, 2, 3};
        }
    }

    public Entity(int animationId, int x, int y) {
        this.animationId = animationId;
        this.x = x;
        this.y = y;
    }

    /** The cell is 16 x 16, drawn standing on the spot. */
    public void draw(Graphics g) {
        g.drawRegion(Draw.effects, frameSets[this.animationId][this.frame] << 4, this.animationId << 4, 16, 16, 0, this.x, this.y, Graphics.BOTTOM | Graphics.HCENTER);
    }
}
