/*
 * Checks that starting the emulator creates the MIDlet with a main menu host on screen. It also
 * checks that a platform of no known maker leaves the platform name and id null and still opens
 * the host.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest {
    @Test
    public void theMidletOpensTheFirstScreen() throws Exception {
        Emulator.start();
        assertNotNull(game.GameMidlet.midlet);
        assertTrue(Display.currentScreen instanceof MainMenuHost);
    }

    @Test
    public void aPlatformOfNoKnownMakerLeavesTheNamesAndOpensTheHost() throws Exception {
        Emulator.start();
        System.setProperty("microedition.platform", "GenericPhone/1.0");
        Display.currentScreen = null;
        new PlatformCheck(new MainMenuHost()).execute();
        assertNull(game.GameMidlet.platformName);
        assertNull(game.GameMidlet.platformId);
        assertTrue(Display.currentScreen instanceof MainMenuHost);
    }
}
