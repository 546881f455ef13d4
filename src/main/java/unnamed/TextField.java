package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;

import game.GameMidlet;

/**
 * An input field of a form. activate() opens the phone's text editor on it; its OK keeps the typed
 * text, either command goes back to the game canvas.
 */
public class TextField implements CommandListener {
    private static final Command OK = new Command("OK", Command.OK, 1);
    private static final Command CANCEL = new Command("Hủy", Command.BACK, 2);
    public final String label;
    private final int maxLength;
    private final boolean numeric;
    private String text = "";
    private TextBox box;

    public TextField(String label, int maxLength, boolean numeric) {
        this.label = label;
        this.maxLength = maxLength;
        this.numeric = numeric;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public void activate() {
        this.box = new TextBox(this.label, this.text, this.maxLength,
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

    /** Draws the label at (x, y) and the text in a box of width w below it. */
    public void paint(Graphics g, int x, int y, int w) {
        int h = Fonts.text.getHeight();
        Fonts.text.drawString(g, this.label, x, y, 0);
        g.setColor(0xFFFFFF);
        g.drawRect(x, y + h + 1, w, h + 3);
        Fonts.buttons[1].drawString(g, this.text, x + 3, y + h + 3, 0);
    }
}
