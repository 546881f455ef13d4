package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;

import game.GameMidlet;

/**
 * A line of text typed with the phone's keys while its input is open: the digits, '*' a minus sign
 * where the field takes more than numbers, '#' deletes. activate() opens the phone's text editor on
 * it; the editor's OK keeps what was typed, either command goes back to the game canvas.
 */
public class TextField implements CommandListener {
    private static final Command OK = new Command("OK", Command.OK, 1);
    private static final Command CANCEL = new Command("Hủy", Command.BACK, 2);
    private String text = "";
    int maxLength = 20;
    boolean numeric;
    boolean active;
    private TextBox box;

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    /** Opens the phone's text editor on the field. */
    public void activate() {
        this.active = true;
        this.box = new TextBox("", this.text, this.maxLength,
                this.numeric ? javax.microedition.lcdui.TextField.NUMERIC : javax.microedition.lcdui.TextField.ANY);
        this.box.addCommand(OK);
        this.box.addCommand(CANCEL);
        this.box.setCommandListener(this);
        javax.microedition.lcdui.Display.getDisplay(GameMidlet.midlet).setCurrent(this.box);
    }

    public void commandAction(Command c, Displayable d) {
        if (c == OK) {
            setText(this.box.getString());
        }
        this.box = null;
        Display.clearKeys();
        javax.microedition.lcdui.Display.getDisplay(GameMidlet.midlet).setCurrent(GameClient.canvas);
    }

    /** Each frame while the input is open: a digit key types, '#' deletes, '*' types a minus sign. */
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
