package unnamed;

/** Starts game.GameMidlet in MicroEmulator's headless host, in this JVM, as the host does. */
final class Emulator {
    private static boolean started;

    static synchronized void start() throws Exception {
        if (!started) {
            System.setProperty("java.awt.headless", "true");
            org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "game.GameMidlet"});
            started = true;
        }
        waitFor(new Check() { public boolean ok() { return Display.currentScreen != null; } }, 10000);
    }

    /** Presses a key slot for a frame or two, as the canvas does. */
    static void key(int slot) throws Exception {
        Display.press(slot);
        Thread.sleep(120);
        Display.release(slot);
        Thread.sleep(100);
    }

    interface Check {
        boolean ok();
    }

    /** Waits up to millis for the check to hold; true when it did. */
    static boolean waitFor(Check check, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!check.ok()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
        }
        return true;
    }
}
