package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A piece of a player's equipment (0 helmet, 1 armor, 2 weapon, 3 shield, 4 boots): a sheet of
 * 24 x 32 cells, a row for each direction and a column for each frame, drawn standing on the spot.
 */
public class Part {
    static final int W = 24;
    static final int H = 32;
    private final Image image;

    Part(Image image) {
        this.image = image;
    }

    /** Standing, facing down. */
    public void draw(Graphics g, int x, int y) {
        draw(g, x, y, 0, 0);
    }

    public void draw(Graphics g, int x, int y, int direction, int frame) {
        g.drawRegion(this.image, frame * W, direction * H, W, H, 0, x, y, Graphics.BOTTOM | Graphics.HCENTER);
    }
}
