package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest {
    @Test
    public void theMidletOpensTheFirstScreen() throws Exception {
        Emulator.start();
        assertTrue(Display.currentScreen instanceof MainMenuHost);
        assertSame(game.GameMidlet.midlet, game.GameMidlet.midlet);
        assertNotNull(game.GameMidlet.midlet);
    }
}
