package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A line of text typed with the phone's keys: the digits, '*' a minus sign where the field takes
 * more than numbers, '#' deletes. (The shop's smallest form; the lists' field is merged over it.)
 */
public class TextField {
    private String text = "";
    int maxLength = 20;
    boolean numeric;
    boolean active;

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** The field takes the keys from now on. */
    public void activate() {
        this.active = true;
    }

    /** Each frame while active: a digit key types, '#' deletes, '*' types a minus sign. */
    void handleInput() {
        boolean[] keys = Display.keys;
        for (int i = 0; i < 14; i++) {
            if (keys[i] && i != Display.KEY_LEFT_SOFT && i != Display.KEY_RIGHT_SOFT) {
                keys[i] = false;
                if (i == 13) {
                    this.text = this.text.length() > 0 ? this.text.substring(0, this.text.length() - 1) : "";
                } else if (this.text.length() < this.maxLength && (i < 10 || !this.numeric)) {
                    this.text += i < 10 ? String.valueOf(i) : "-";
                }
            }
        }
    }

    void paint(Graphics g, int x, int y, int w) {
        g.setColor(0xFFFFFF);
        g.fillRect(x, y, w, Fonts.text.getHeight() + 4);
        g.setColor(0);
        g.drawString(this.text + (this.active && Display.frameCount % 10 < 5 ? "|" : ""), x + 3, y + 2, Graphics.TOP | Graphics.LEFT);
    }
}
