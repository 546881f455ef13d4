package unnamed;

import javax.microedition.lcdui.Graphics;

/** A full screen of the game; the loop hands it the keys each frame and paints it. */
public class Screen {
    /** Run by the right softkey. */
    public Button closeButton;
    /** Run by the left softkey. */
    public Button menuButton;

    /** Makes this the current screen and builds its content. */
    public void show() {
        Screen old = Display.currentScreen;
        Display.currentScreen = this;
        if (old != null && old != this) {
            old.onExit();
        }
        update();
    }

    /** Leaves this screen for the game screen. */
    public void hide() {
        if (Display.currentScreen == this) {
            Display.currentScreen = null;
            onExit();
            if (Display.world != null && Display.world != this) {
                Display.world.show();
            }
        }
    }

    /** Builds the content again from the game's state. */
    public void update() {
    }

    /** Each frame: the softkeys run the screen's buttons. */
    public void handleInput() {
        if (Display.keys[Display.KEY_RIGHT_SOFT] && this.closeButton != null) {
            Display.keys[Display.KEY_RIGHT_SOFT] = false;
            this.closeButton.action.execute();
        } else if (Display.keys[Display.KEY_LEFT_SOFT] && this.menuButton != null) {
            Display.keys[Display.KEY_LEFT_SOFT] = false;
            this.menuButton.action.execute();
        }
    }

    /** Called when another screen takes the place of this one. */
    public void onExit() {
        Display.clearKeys();
    }

    /** Draws the softkey labels. */
    public void paint(Graphics g) {
        Display.resetClip(g);
        int y = Display.screenHeight - 2 - Fonts.text.getHeight();
        if (this.menuButton != null) {
            Fonts.buttons[0].drawString(g, this.menuButton.label, 4, y, 0);
        }
        if (this.closeButton != null) {
            Fonts.buttons[0].drawString(g, this.closeButton.label, Display.screenWidth - 4, y, 8);
        }
    }
}
