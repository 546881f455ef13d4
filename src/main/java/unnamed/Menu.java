/*
 * Menu shows either a popup list of Buttons or a bar of up to three softkey buttons, and the list
 * wins whenever it holds any entries. showMenu fills the list and clears the bar buttons; update
 * reads Display.keys and chooses, moves or closes; paint always draws the black bottom bar, then
 * either the list panel with fixed labels or the bar buttons' labels. Choosing goes through
 * choose, which hides the menu and clears the keys before the button's Action runs.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A menu over the current screen: a list of Buttons (the popup) and the left, right and centre
 * buttons of a box. Keys 2/8 move in the list; fire or the left softkey chooses, the right softkey
 * closes. A chosen button closes the menu before its Action runs.
 */
public class Menu {
    public Button leftButton;
    public Button rightButton;
    public Button centerButton;
    public Vector items = new Vector();
    public int selected;
    /** Where the list stands: 0 over the left softkey, 3 in the middle of the screen. */
    public int anchor;
    public boolean visible;

    /** Shows the buttons as a list. */
    public void showMenu(Vector buttons, int anchor) {
        // Clearing the three bar buttons makes the list the only thing update and paint act on
        // while it has entries.
        this.items = buttons;
        this.anchor = anchor;
        this.selected = 0;
        this.leftButton = null;
        this.rightButton = null;
        this.centerButton = null;
        open();
    }

    public void open() {
        this.visible = true;
        // Clearing the keys keeps the key that opened the menu from being read as a choice on the
        // next update.
        Display.clearKeys();
    }

    public void close() {
        this.visible = false;
    }

    private void choose(Button button) {
        // Closing first lets an Action that opens another menu set visible again without this call
        // undoing it afterwards.
        close();
        Display.clearKeys();
        if (button != null && button.action != null) {
            button.action.execute();
        }
    }

    public void update() {
        boolean[] keys = Display.keys;
        int count = this.items.size();
        if (count > 0) {
            if (keys[2]) {
                keys[2] = false;
                // Adding count - 1 instead of subtracting 1 keeps the modulo non-negative: with
                // selected 0 and count 4, (0 + 3) % 4 = 3, so up from the first row wraps to the
                // last.
                this.selected = (this.selected + count - 1) % count;
            } else if (keys[8]) {
                keys[8] = false;
                this.selected = (this.selected + 1) % count;
            } else if (keys[5] || keys[Display.KEY_LEFT_SOFT]) {
                choose((Button) this.items.elementAt(this.selected));
            } else if (keys[Display.KEY_RIGHT_SOFT]) {
                close();
                Display.clearKeys();
            }
            return;
        }
        // Without a list, each key falls back to the centre button when its own is null; if both
        // are null, choose does nothing.
        if (keys[5]) {
            choose(this.centerButton != null ? this.centerButton : this.leftButton);
        } else if (keys[Display.KEY_LEFT_SOFT]) {
            choose(this.leftButton != null ? this.leftButton : this.centerButton);
        } else if (keys[Display.KEY_RIGHT_SOFT]) {
            choose(this.rightButton != null ? this.rightButton : this.centerButton);
        }
    }

    public void paint(Graphics g) {
        Display.resetClip(g);
        int barH = Fonts.text.getHeight() + 4;
        g.setColor(0x000000);
        g.fillRect(0, Display.screenHeight - barH, Display.screenWidth, barH);
        int count = this.items.size();
        if (count > 0) {
            int rowH = Fonts.text.getHeight() + 6;
            int w = Display.screenWidth * 2 / 3;
            int h = count * rowH + 8;
            int x = this.anchor == 3 ? (Display.screenWidth - w) / 2 : 2;
            // Anchor 3 centres the panel; otherwise it sits one row above the bottom: a screen 320
            // high, rowH 18 and 3 rows give h = 62 and y = 320 - 62 - 18 = 240.
            int y = this.anchor == 3 ? (Display.screenHeight - h) / 2 : Display.screenHeight - h - rowH;
            Draw.drawPanel(g, x, y, w, h);
            for (int i = 0; i < count; i++) {
                int rowY = y + 4 + i * rowH;
                if (i == this.selected) {
                    Draw.drawHighlight(g, x + 3, rowY, w - 6, rowH);
                }
                ((Button) this.items.elementAt(i)).paint(g, x + w / 2, rowY + rowH / 2);
            }
            Display.resetClip(g);
            Fonts.buttons[0].drawString(g, "Chọn", 4, Display.screenHeight - 2 - Fonts.text.getHeight(), 0);
            Fonts.buttons[0].drawString(g, "Đóng", Display.screenWidth - 4, Display.screenHeight - 2 - Fonts.text.getHeight(), 8);
            return;
        }
        int y = Display.screenHeight - 2 - Fonts.text.getHeight();
        if (this.leftButton != null) {
            Fonts.buttons[0].drawString(g, this.leftButton.label, 4, y, 0);
        }
        if (this.centerButton != null) {
            Fonts.buttons[1].drawString(g, this.centerButton.label, Display.centerX, y, 2);
        }
        if (this.rightButton != null) {
            Fonts.buttons[0].drawString(g, this.rightButton.label, Display.screenWidth - 4, y, 8);
        }
    }
}
