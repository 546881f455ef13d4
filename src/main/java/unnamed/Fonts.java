package unnamed;

import javax.microedition.lcdui.Font;

/** The game's fonts. */
public final class Fonts {
    public static final BitmapFont text = new BitmapFont(Font.STYLE_PLAIN, 0xFFFFFF);
    public static final BitmapFont titleFont = new BitmapFont(Font.STYLE_BOLD, 0xFFE080);
    /** Button labels: 0 normal, 1 selected. */
    public static final BitmapFont[] buttons = {
        new BitmapFont(Font.STYLE_BOLD, 0xFFFFFF), new BitmapFont(Font.STYLE_BOLD, 0xFFFF00)
    };
    /** Name colours: 0 white, 1 green, 2 blue, 3 yellow, 4 red (another team). */
    public static final BitmapFont[] colored = {
        text, new BitmapFont(Font.STYLE_PLAIN, 0x60FF60), new BitmapFont(Font.STYLE_PLAIN, 0x80A0FF),
        new BitmapFont(Font.STYLE_PLAIN, 0xFFFF60), new BitmapFont(Font.STYLE_PLAIN, 0xFF6060)
    };
}
