/*
 * Draws one frame of a vertical strip in which every frame shares the image's width and a fixed
 * height, so frame n starts n heights down.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** Frames of one size stacked in an image. */
public class FrameAnimation {
    private final Image image;
    private final int width;
    private final int height;

    FrameAnimation(Image image, int width, int height) {
        this.image = image;
        this.width = width;
        this.height = height;
    }

    public void drawFrame(int frame, int x, int y, int transform, int anchor, Graphics g) {
        // With 16-high frames, frame 2 is cut from y 32.
        g.drawRegion(this.image, 0, frame * this.height, this.width, this.height, transform, x, y, anchor);
    }
}
