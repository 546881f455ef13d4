package unnamed;

import javax.microedition.lcdui.Graphics;

/** A labelled entry of a menu or box that runs its Action when chosen. */
public class Button {
    public final String label;
    public final Action action;

    public Button(String label, Action action) {
        this.label = label;
        this.action = action;
    }

    /** Draws the label centred on (x, y). */
    public void paint(Graphics g, int x, int y) {
        Fonts.text.drawString(g, this.label, x, y - Fonts.text.getHeight() / 2, 2);
    }
}
