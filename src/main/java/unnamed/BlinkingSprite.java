package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Sprite nhấp nháy: chỉ được vẽ ở tick chẵn.
 */
public final class BlinkingSprite extends SpriteBase {

    /**
     * Khởi tạo sprite nhấp nháy tại (x, y) chọn frame.
     */
    public BlinkingSprite(final int x, final int y, final int frame) {
        super(x, y, frame, 0, 0, 0, false);
        this.x = x;
        this.y = y;
        this.frame = frame;
    }

    /** Vẽ region → chỉ vẽ ở tick chẵn → tạo hiệu ứng nhấp nháy. */
    public final void paint(final Graphics graphics) {
        // Drawn on even ticks only, so the sprite shows every other tick.
        if (Display.frameCount % 2 == 0) {
            // Frame n is the 39x24 strip at row n*24; frame 2 starts at y 48.
            graphics.drawRegion(Draw.getBlinkImage(), 0, this.frame * 24, 39, 24, 0, this.x, this.y, 3);
        }
    }
}
