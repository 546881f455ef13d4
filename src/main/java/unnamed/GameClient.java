/*
 * Runs the game's canvas: a thread ticks and repaints the Display hub about twenty times a second
 * while the platform's key and pointer callbacks feed it. Keys become slot numbers passed to
 * Display.press and Display.release, and pointer events only set the static position and flags
 * that game code reads. start must come first, as it makes the canvas, sizes the hub and starts
 * the loop that stop ends.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/** The game canvas and its loop: it turns the phone's keys and pointer into the hub's state. */
public final class GameClient extends Canvas implements Runnable {
    /** The game in play (the one GameController that Display.world also reaches). */
    public static GameController game;
    public static boolean wifiEnabled;
    public static boolean pointerPressed;
    public static boolean pointerReleased;
    public static int pointerX;
    public static int pointerY;
    public static int pointerDownY;
    static GameClient canvas;
    private static boolean running;

    /** Creates the canvas and its loop, then runs the platform check that opens the first screen. */
    public static void start(MIDlet midlet) {
        canvas = new GameClient();
        canvas.setFullScreenMode(true);
        javax.microedition.lcdui.Display.getDisplay(midlet).setCurrent(canvas);
        // The hub is sized before the loop starts, so the first tick already has the screen's
        // dimensions.
        Display.setSize(canvas.getWidth(), canvas.getHeight());
        // Set before the thread starts, or the loop could find it false and end at once.
        running = true;
        new Thread(canvas).start();
        new PlatformCheck(new MainMenuHost()).execute();
    }

    public static void stop() {
        running = false;
    }

    public void run() {
        while (running) {
            long start = System.currentTimeMillis();
            try {
                // An exception from one tick is printed and the loop goes on to the next frame.
                Display.tick();
            } catch (Exception e) {
                e.printStackTrace();
            }
            repaint();
            serviceRepaints();
            // Aims at 50 ms a frame: a frame that took 30 ms sleeps 20, and one that took 48 ms
            // still sleeps 5.
            long rest = 50L - (System.currentTimeMillis() - start);
            try {
                Thread.sleep(rest > 5L ? rest : 5L);
            } catch (InterruptedException e) {
            }
        }
    }

    protected void sizeChanged(int w, int h) {
        Display.setSize(w, h);
    }

    protected void paint(Graphics g) {
        Display.paint(g);
    }

    /** Key codes to the hub's key slots: digits and their game actions, softkeys 10 and 11, * 12, # 13. */
    private int slot(int keyCode) {
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
            return keyCode - KEY_NUM0;
        }
        switch (keyCode) {
        case -6: return Display.KEY_LEFT_SOFT;
        case -7: return Display.KEY_RIGHT_SOFT;
        case KEY_STAR: return 12;
        case KEY_POUND: return 13;
        }
        // Keys with no fixed slot fall to their game action; a code the platform rejects leaves
        // action 0, which matches no case, so -1 comes back.
        int action = 0;
        try {
            action = getGameAction(keyCode);
        } catch (Exception e) {
        }
        switch (action) {
        case UP: return 2;
        case DOWN: return 8;
        case LEFT: return 4;
        case RIGHT: return 6;
        case FIRE: return 5;
        }
        return -1;
    }

    protected void keyPressed(int keyCode) {
        int slot = slot(keyCode);
        Display.press(slot);
        // A fire from a joystick or any key other than 5 also sets the hub's fire slot; key 5
        // itself sets slot 5 only.
        if (slot == 5 && keyCode != KEY_NUM5) {
            Display.press(Display.KEY_FIRE);
        }
    }

    protected void keyReleased(int keyCode) {
        int slot = slot(keyCode);
        Display.release(slot);
        if (slot == 5 && keyCode != KEY_NUM5) {
            Display.release(Display.KEY_FIRE);
        }
    }

    protected void pointerPressed(int x, int y) {
        pointerX = x;
        pointerY = y;
        // pointerDownY keeps where the press began while drags move pointerY.
        pointerDownY = y;
        pointerPressed = true;
    }

    protected void pointerDragged(int x, int y) {
        pointerX = x;
        pointerY = y;
    }

    protected void pointerReleased(int x, int y) {
        pointerX = x;
        pointerY = y;
        pointerPressed = false;
        // The release flag stays true until a reader clears it, as handleListKeys does.
        pointerReleased = true;
    }

    /** True when the pointer is inside the rectangle. */
    public static boolean isInside(int x, int y, int w, int h) {
        // The rectangle is half-open: with x 10 and w 20, pointerX 10 to 29 is inside.
        return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
    }

    /** Draws what lies over every screen: the timed notice (showText, showEffect) at the top. */
    public static void drawOverlay(Graphics g) {
        if (Display.notice != null && System.currentTimeMillis() < Display.noticeUntil) {
            // The translation is undone so the bar sits at the screen's top whatever camera offset
            // is set.
            g.translate(-g.getTranslateX(), -g.getTranslateY());
            g.setClip(0, 0, Display.screenWidth, Display.screenHeight);
            // The bar is the font's height plus 4, with the text 2 below its top.
            int h = Fonts.text.getHeight() + 4;
            g.setColor(0x202040);
            g.fillRect(0, 0, Display.screenWidth, h);
            g.setColor(0xFFFF80);
            g.drawString(Display.notice, Display.centerX, 2, Graphics.TOP | Graphics.HCENTER);
        }
    }
}
