package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game's images by id (icons, item images, pet sheets), each made once; art the client does
 * not have is a blank image: 16 x 16, pet sheets (ids 5200 and on) 24 x 96.
 */
public class ImageDrawer {
    public static final ImageDrawer instance = new ImageDrawer();
    /** The mounts' images; null while there are none. */
    public static Vector mountImages;
    private static final Hashtable images = new Hashtable();

    public static ImageHolder getIcon(short id) {
        ImageHolder h = (ImageHolder) images.get(new Integer(id));
        if (h == null) {
            h = id >= 5200 && id < 7500 ? new ImageHolder(Draw.blankImage(24, 96)) : new ImageHolder(Draw.blankImage(16, 16));
            images.put(new Integer(id), h);
        }
        return h;
    }

    public static ImageHolder getSheet(short id) {
        return getIcon(id);
    }

    /** Draws image id centred on (x, y). */
    public static void draw(Graphics g, short id, int x, int y) {
        instance.draw(id, x, y, 0, Graphics.VCENTER | Graphics.HCENTER, g);
    }

    /** Draws image id at (x, y) turned by transform, anchored as anchor. */
    public void draw(int id, int x, int y, int transform, int anchor, Graphics g) {
        Image image = getIcon((short) id).image;
        g.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), transform, x, y, anchor);
    }
}
