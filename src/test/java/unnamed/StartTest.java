package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest {
    @Test
    public void theMidletOpensTheFirstScreen() throws Exception {
        Emulator.start();
        assertTrue(Display.currentScreen instanceof MainMenuHost);
        assertNotNull(game.GameMidlet.midlet);
    }
}
