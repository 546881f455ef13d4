package unnamed;

import javax.microedition.lcdui.Image;

/** An image of the game's art; loading while it is not there yet. */
public class ImageHolder {
    public Image image;
    public boolean loading;

    ImageHolder(Image image) {
        this.image = image;
    }
}
