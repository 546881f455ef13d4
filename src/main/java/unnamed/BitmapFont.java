/*
 * Draws and measures text in the small system font in one fixed colour, and wraps text into lines
 * for a width. drawString turns the game's anchor codes into top-aligned Graphics anchors,
 * stringWidth and getHeight measure in the same font, and wrap breaks at newlines, then at the
 * last space that fits.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** A font of the game's texts: the device's font in one colour. Anchor 0 is left, 2 centred, 8 right. */
public final class BitmapFont {
    private final Font font;
    private final int color;

    BitmapFont(int style, int color) {
        this.font = Font.getFont(Font.FACE_SYSTEM, style, Font.SIZE_SMALL);
        this.color = color;
    }

    public void drawString(Graphics g, String text, int x, int y, int anchor) {
        if (text == null) {
            return;
        }
        g.setFont(this.font);
        g.setColor(this.color);
        int h = Graphics.LEFT;
        // Anchors 1 and 3 are centred as well; any code other than 1, 2, 3 and 8 draws left.
        if (anchor == 1 || anchor == 2 || anchor == 3) {
            h = Graphics.HCENTER;
        } else if (anchor == 8) {
            h = Graphics.RIGHT;
        }
        g.drawString(text, x, y, Graphics.TOP | h);
    }

    public int getHeight() {
        return this.font.getHeight();
    }

    public int stringWidth(String text) {
        return text == null ? 0 : this.font.stringWidth(text);
    }

    /** Breaks the text into lines no wider than width, at spaces where it can. */
    public String[] wrap(String text, int width) {
        Vector lines = new Vector();
        if (text == null) {
            text = "";
        }
        int start = 0;
        while (start < text.length()) {
            int nl = text.indexOf('\n', start);
            int end = nl < 0 ? text.length() : nl;
            int cut = end;
            // While the span is too wide, the cut moves back to the last space after start, else
            // by one character.
            while (cut > start && this.font.substringWidth(text, start, cut - start) > width) {
                int space = text.lastIndexOf(' ', cut - 1);
                cut = space > start ? space : cut - 1;
            }
            // A single character wider than width still gets a line of its own, so start always
            // moves on.
            if (cut == start) {
                cut = start + 1;
            }
            lines.addElement(text.substring(start, cut).trim());
            // The space or newline at the cut is skipped, so the next line does not begin with it.
            start = cut < text.length() && (text.charAt(cut) == ' ' || text.charAt(cut) == '\n') ? cut + 1 : cut;
        }
        // Empty or null text gives one empty line, never an empty array.
        if (lines.size() == 0) {
            lines.addElement("");
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
