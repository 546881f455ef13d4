/*
 * Feeds server packets straight into PacketHandler, with the device up and its game loop stopped.
 * The tests check what lands in the world, that one tick and one paint move it, and that the
 * status text shows the hero's experience.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Packets.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class WorldTest {
    @Test
    public void whatTheServerSendsComesOnTheMapAndPlays() throws Exception {
        device();
        in(PacketHandler.LOGIN_OK, 1, "Hero", s(100), s(100), 0L);
        GameController w = Display.world;
        assertSame(w, Display.currentScreen);
        // a monster before its sprite's record: its spawn data waits for it
        in(PacketHandler.MONSTER, 100, s(5), s(150), s(100), 60, b(1), b(2), b(0));
        // Until the sprite record arrives the monster holds health 0. The record then fills in the
        // waiting spawn's health of 60, its speed and its team.
        Creature m = (Creature) w.find(100);
        assertEquals(0, m.health);
        in(PacketHandler.SPRITE_INFO, s(5), "Quái", b(1), b(24), b(24), b(12), b(24), b(0), b(0), b(20), b(20),
                b(12), b(12), b(2), b(10), b(0), s(5), s(0));
        assertEquals(60, m.health);
        assertEquals(2, m.speed);
        assertEquals(2, m.teamId);
        in(PacketHandler.PLAYER, 2, "Khách", s(60), s(60), b(1), b(5), 100);
        in(PacketHandler.EQUIPMENT, 2, s(1), b(1), s(13), b(3), s(2), s(25), s(80), s(25), b(5));
        in(PacketHandler.PET, 2, b(0), b(1), 5, b(9));
        in(PacketHandler.ARROWS, s(100), s(100), b(3));
        in(PacketHandler.MISSILE, 2, s(100), s(90));
        in(PacketHandler.BOOST, s(3), s(100), s(70), s(16), s(0));
        in(PacketHandler.EFFECTS, 2, b(1), b(20), s(30));
        in(PacketHandler.MOVE, 100, s(120), s(100));
        Player guest = (Player) w.find(2);
        assertEquals(3, guest.auraType);
        assertTrue(guest.hasEffect(20));
        assertEquals(5, w.sprites.size());
        assertEquals(4, Effects.flying.size());

        // One tick after the MOVE to x 120 has the monster walking (state 2) from 150 toward it.
        // The view is placed so the hero sits half a screen width from its left edge.
        Display.tick();
        Display.paint(Image.createImage(Display.screenWidth, Display.screenHeight).getGraphics());
        assertEquals(2, m.state);
        assertTrue(m.x < 150);
        assertEquals(w.player.x - Display.screenWidth / 2, GameController.viewX);
    }

    @Test
    public void theStatusShowsTheExperienceOfTheHerosOwnState() throws Exception {
        device();
        in(PacketHandler.LOGIN_OK, 1, "Hero", s(100), s(100), 0L);
        // The final int, 25, is the experience, and the first line of the status details must end
        // with it.
        in(PacketHandler.OWN_STATE, 0L, b(1), 0, b(0), b(1), b(2), 90, 25);
        new ShowStatusAction(Display.world).execute();
        // details is private in ScrollableMenu, so it is read by reflection from the message box.
        java.lang.reflect.Field details = ScrollableMenu.class.getDeclaredField("details");
        details.setAccessible(true);
        assertTrue(((String[]) details.get(Display.messageBox))[0].endsWith("Kinh nghi\u1ec7m 25"));
    }
}
