package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A screen that can ask for a value: showInput puts a field with its prompt over it; the left
 * softkey runs the input's action, the right softkey closes the input. The shop grid is one; an
 * input over the game screen is a Dialog of its own, which closes with its input.
 */
public class Dialog extends Screen {
    /** A button offered at the foot of the dialog; fire runs it. */
    public Button button;
    public TextField valueField;
    String prompt;
    Action inputAction;
    int min;
    private boolean standalone;
    /** The joystick's fire opens the phone's editor on the field; a dialog of its own is dropped on cancel. */
    private Button editButton;
    private Button cancelButton;

    /** The open dialog, or a new one over the game screen for an input. */
    static Dialog open() {
        if (Display.dialog == null) {
            Dialog d = new Dialog();
            d.standalone = true;
            Display.dialog = d;
            d.show();
        }
        return Display.dialog;
    }

    /**
     * Asks for a value: the field starts at min, if above 0 (a numeric field takes no less), and holds
     * maxLength characters, digits only when numeric; OK runs the action.
     */
    public void showInput(String prompt, Action action, int min, int maxLength, boolean numeric) {
        this.prompt = prompt;
        this.inputAction = action;
        this.min = min;
        this.valueField = new TextField();
        this.valueField.maxLength = maxLength;
        this.valueField.numeric = numeric;
        this.valueField.setText(min > 0 ? String.valueOf(min) : "");
        this.valueField.active = true;
        this.editButton = new Button("Nhập", new ActivateFieldCommand(this.valueField));
        this.cancelButton = this.standalone ? new Button("Hủy", new ClearDialogCommand()) : null;
        Display.dialog = this;
    }

    /** Closes the input field over the dialog; its text stays readable. */
    public void closeInput() {
        this.inputAction = null;
        if (this.valueField != null) {
            this.valueField.active = false;
        }
        if (this.standalone) {
            hide();
        }
    }

    public void onExit() {
        if (Display.dialog == this) {
            Display.dialog = null;
        }
        super.onExit();
    }

    /** The input takes the keys while it is open; true when it did. */
    boolean handleField() {
        if (this.inputAction == null) {
            return false;
        }
        boolean[] keys = Display.keys;
        if (keys[Display.KEY_LEFT_SOFT]) {
            keys[Display.KEY_LEFT_SOFT] = false;
            String text = this.valueField.getText();
            try {
                if (!this.valueField.numeric || text.length() > 0 && (this.min == 0 || Integer.parseInt(text) >= this.min)) {
                    this.inputAction.execute();
                }
            } catch (NumberFormatException e) {
                // more than a number holds: the field stays open
            }
        } else if (keys[Display.KEY_RIGHT_SOFT]) {
            keys[Display.KEY_RIGHT_SOFT] = false;
            if (this.cancelButton != null) {
                this.cancelButton.action.execute();
            }
            closeInput();
        } else if (keys[Display.KEY_FIRE]) {
            keys[Display.KEY_FIRE] = false;
            keys[5] = false;
            this.editButton.action.execute();
        } else {
            this.valueField.handleInput();
        }
        return true;
    }

    public void handleInput() {
        if (!handleField()) {
            super.handleInput();
        }
    }

    public void paint(Graphics g) {
        if (this.standalone && Display.world != null) {
            Display.world.draw(g);
        }
        if (this.inputAction != null) {
            int h = 2 * Fonts.text.getHeight() + 18;
            int y = Display.centerY - h / 2;
            Draw.drawPanel(g, 8, y, Display.screenWidth - 16, h);
            Fonts.text.drawString(g, this.prompt, 16, y + 6, 0);
            this.valueField.paint(g, 16, y + 8 + Fonts.text.getHeight(), Display.screenWidth - 32);
            int by = Display.screenHeight - 2 - Fonts.text.getHeight();
            Fonts.buttons[0].drawString(g, "OK", 4, by, 0);
            Fonts.buttons[1].drawString(g, this.editButton.label, Display.centerX, by, 2);
            Fonts.buttons[0].drawString(g, "Hủy", Display.screenWidth - 4, by, 8);
        } else {
            if (this.button != null) {
                int y = Display.screenHeight - 2 * Fonts.text.getHeight() - 10;
                Draw.drawHighlight(g, 4, y - 2, Display.screenWidth - 8, Fonts.text.getHeight() + 4);
                this.button.paint(g, Display.centerX, y + Fonts.text.getHeight() / 2);
            }
            super.paint(g);
        }
    }
}
