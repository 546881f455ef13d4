package unnamed;

import javax.microedition.lcdui.Image;

/** The steps of a held item's swing: for each direction and step, its cell in image and its offset. */
public class WeaponAnim {
    public Image image;
    public int[][] srcX;
    public int[][] srcY;
    public int[][] width;
    public int[][] height;
    public int[][] offsetX;
    public int[][] offsetY;
}
