package unnamed;

import game.GameMidlet;

/** The dialog's link button: hands its address to the phone and leaves for the game screen. */
public class ExitAction implements Action {
    public void execute() {
        Dialog dialog = Display.dialog;
        if (dialog != null && dialog.button != null) {
            GameMidlet.openUrl(dialog.button.label.trim());
            dialog.button = null;
        }
        Display.reset();
    }
}
