package unnamed;

import javax.microedition.lcdui.Graphics;

/** Something drawn on the map that is not a creature: an arrow, a missile, a bubble. */
public abstract class Sprite {
    public int x;
    public int y;

    /** Each frame. */
    public void update() {
    }

    public void draw(Graphics g) {
        paint(g);
    }

    public abstract void paint(Graphics g);
}
