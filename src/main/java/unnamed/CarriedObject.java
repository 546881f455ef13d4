package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** What a player carries in place of its equipment: 24 x 24 cells of sheet, a row per direction, two frames while walking. */
public class CarriedObject {
    public static Image sheet;
    public short direction;
    public int state;
    private int frame;

    /** Each frame: the cell changes every fourth frame while the carrier walks. */
    public void update() {
        this.frame = this.state == 1 ? this.frame + 1 & 7 : 0;
    }

    public void draw(Graphics g, int x, int y) {
        g.drawRegion(sheet, (this.frame >> 2) * 24, this.direction * 24, 24, 24, 0, x, y, Graphics.BOTTOM | Graphics.HCENTER);
    }
}
