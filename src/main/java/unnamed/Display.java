package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

/**
 * The static hub of the game loop: screen size, key state, frame counter, the current screen, the
 * popup menu, the dialog and the message box.
 */
public final class Display {
    /** Key slots: 0-9 the digits (2/8/4/6/5 also the arrows and fire), then the softkeys, *, # and fire. */
    static final int KEY_LEFT_SOFT = 10;
    static final int KEY_RIGHT_SOFT = 11;
    /** The joystick's fire alone (it also sets 5); the keypad's 5 does not. */
    static final int KEY_FIRE = 14;

    public static int screenWidth = 240;
    public static int screenHeight = 320;
    public static int centerX = 120;
    /** The vertical centre, where boxes are centred. */
    public static int centerY = 160;
    public static final boolean[] keys = new boolean[15];
    private static final boolean[] released = new boolean[15];
    public static int frameCount;
    public static final Random random = new Random();

    public static Screen currentScreen;
    /** The popup menu: one object, opened by showMenu. */
    public static final Menu menu = new Menu();
    /** The message and confirm box. */
    public static final ScrollableMenu messageBox = new ScrollableMenu();
    /** The open dialog (a shop grid or an input form); null when none. */
    public static Dialog dialog;
    /** Shown while a request is on its way. */
    public static final Screen loader = new Screen();
    public static final StatusPanel statusPanel = new StatusPanel();

    /** The game in play; world, current and inventoryScreen reach the same GameController. */
    public static GameController world;
    public static GameController current;
    public static GameController inventoryScreen;
    public static Object pendingTarget;

    /** A timed line of text over every screen. */
    static String notice;
    static long noticeUntil;

    static void setSize(int w, int h) {
        screenWidth = w;
        screenHeight = h;
        centerX = w / 2;
        centerY = h / 2;
    }

    static void press(int slot) {
        if (slot >= 0) {
            keys[slot] = true;
            released[slot] = false;
        }
    }

    /** A release takes effect after the frame that saw the press, so a quick tap is not lost. */
    static void release(int slot) {
        if (slot >= 0) {
            released[slot] = true;
        }
    }

    static void clearKeys() {
        for (int i = 0; i < keys.length; i++) {
            keys[i] = false;
        }
    }

    /** One frame: input goes to the topmost of popup, box and screen; the world moves on. */
    static void tick() {
        ++frameCount;
        if (menu.visible) {
            menu.update();
        } else if (messageBox.visible) {
            messageBox.update();
        } else if (currentScreen != null) {
            currentScreen.handleInput();
        }
        if (world != null) {
            world.tick();
        }
        for (int i = 0; i < keys.length; i++) {
            if (released[i]) {
                keys[i] = false;
                released[i] = false;
            }
        }
    }

    static void paint(Graphics g) {
        resetClip(g);
        g.setColor(0);
        g.fillRect(0, 0, screenWidth, screenHeight);
        if (currentScreen != null) {
            currentScreen.paint(g);
        }
        resetClip(g);
        if (statusPanel.visible && currentScreen == world) {
            statusPanel.paint(g);
        }
        if (messageBox.visible) {
            messageBox.paint(g);
            resetClip(g);
        }
        if (menu.visible) {
            menu.paint(g);
            resetClip(g);
        }
        GameClient.drawOverlay(g);
    }

    static void resetClip(Graphics g) {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, screenWidth, screenHeight);
    }

    public static int abs(int n) {
        return n < 0 ? -n : n;
    }

    /** Dims what is behind a box. */
    public static void drawBackground(Graphics g) {
        g.setColor(0x000000);
        for (int y = 0; y < screenHeight; y += 2) {
            g.drawLine(0, y, screenWidth, y);
        }
    }

    /** Clears what lies over the current screen: the box, the popup and the dialog's input. */
    public static void flushScreen() {
        hideMenu();
        if (dialog != null) {
            dialog.closeInput();
        }
        clearKeys();
    }

    public static void hideMenu() {
        menu.close();
        messageBox.close();
    }

    /** The current screen builds its content again. */
    public static void refresh() {
        if (currentScreen != null) {
            currentScreen.update();
        }
    }

    /** Back to the game screen with nothing open over it. */
    public static void reset() {
        hideMenu();
        dialog = null;
        clearKeys();
        if (world != null) {
            world.show();
        }
    }

    public static void showMessage(String text) {
        showMessage(text, true);
    }

    /** A message box with an OK button; animated boxes show the turning icon. */
    public static void showMessage(String text, boolean animated) {
        messageBox.animated = animated;
        messageBox.setText(text, null, null, new Button("OK", new FlushScreenAction()));
        messageBox.open();
    }

    /** A yes/no box: yes runs the action, no closes the box. */
    public static void showConfirm(String text, Action action) {
        messageBox.animated = false;
        messageBox.setText(text, new Button("Đồng ý", action), new Button("Hủy", new FlushScreenAction()), null);
        messageBox.open();
    }

    /** A line of text at the top of every screen for a while. */
    static void showNotice(String text, int millis) {
        notice = text;
        noticeUntil = System.currentTimeMillis() + millis;
    }
}
