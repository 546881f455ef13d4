/*
 * Logs in once for the class and goes back to the game screen before each test. It then works the
 * game with Emulator.key, or by setting Display.keys and the pointer fields directly, and it waits
 * on the game's own state rather than on fixed delays where it can. The helpers get, boxText and
 * boxShows read private fields and the message box's lines. All the tests share one session, so
 * the server's lists can shrink from one test to the next.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Emulator.key;

import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The menus, lists, world channel, settings, travel and chosen-player jobs, by keys, against the stand-in. */
public class ListsTest {
    static StandIn server;

    @BeforeClass
    public static void logIn() throws Exception {
        server = StandIn.logIn();
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    @Before
    public void backToGame() throws Exception {
        // The sleep lets the game loop run after the reset before any key is sent.
        Display.reset();
        Thread.sleep(100);
    }

    /**
     * A Class argument reads a static field with a null receiver, and any other object reads a
     * field of its own class; getDeclaredField does not find fields declared in superclasses.
     */
    static Object get(Object owner, String name) throws Exception {
        Field f = (owner instanceof Class ? (Class<?>) owner : owner.getClass()).getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner instanceof Class ? null : owner);
    }

    static String boxText() throws Exception {
        // A hidden box gives an empty string, so text left in the lines of a closed box is not
        // matched.
        return Display.messageBox.visible ? String.join(" ", (String[]) get(Display.messageBox, "lines")) : "";
    }

    static boolean boxShows(String part) throws Exception {
        // Polls for up to 3 s; a reflection failure counts as not yet shown.
        return Emulator.waitFor(() -> {
            try {
                return boxText().contains(part);
            } catch (Exception e) {
                return false;
            }
        }, 3000);
    }

    /**
     * Each key 6 moves one tab to the right from the friends tab 0. The later tests use tab 1 as
     * the guild and tab 2 as the items.
     */
    static ItemListScreen openList(int tab) throws Exception {
        new ShowFriendsAction(Display.world).execute();
        for (int i = 0; i < tab; i++) {
            key(6);
        }
        ItemListScreen list = (ItemListScreen) Display.currentScreen;
        // The list is filled only once the server's answer arrives, so it must be waited for.
        assertTrue(Emulator.waitFor(() -> list.items.size() > 0, 3000));
        return list;
    }

    @Test
    public void theHerosCharacterIsAskedOnlyOnEnteringTheWorld() throws Exception {
        Player hero = Display.world.player;
        // Both hp and targetHp are set, so an answer that asked for the hero's character again on
        // reset would overwrite the 40.
        hero.hp = hero.targetHp = 40;
        Display.reset();
        Thread.sleep(500);
        assertEquals(40, hero.hp);
    }

    @Test
    public void mainMenuOpensTheFriendsTheServerLists() throws Exception {
        key(Display.KEY_LEFT_SOFT);
        // Six rows; four steps down with key 8 reach the entry that opens the friends list.
        assertEquals(6, Display.menu.items.size());
        for (int i = 0; i < 4; i++) {
            key(8);
        }
        key(5);
        assertTrue(Display.currentScreen instanceof ItemListScreen);
        assertTrue(Emulator.waitFor(() -> ((ItemListScreen) Display.currentScreen).items.size() > 0, 3000));
        assertTrue(((ItemListScreen) Display.currentScreen).items.elementAt(0) instanceof Character);
    }

    @Test
    public void worldChannelFillsScrollsAndClampsItsSelection() throws Exception {
        key(0);
        WorldChannelScreen screen = WorldChannelScreen.instance;
        assertSame(screen, Display.currentScreen);
        // At least 14 entries and more than 20 wrapped lines, so the screen has to scroll.
        assertTrue(Emulator.waitFor(() -> GameController.channelList.size() >= 14 && screen.totalLines > 20, 3000));
        for (int i = 0; i < GameController.channelList.size(); i++) {
            String[] lines = ((ChannelEntry) GameController.channelList.elementAt(i)).lines;
            for (int j = 0; lines != null && j < lines.length; j++) {
                // Every wrapped line must fit in the screen width less 48.
                assertTrue(lines[j], Fonts.text.stringWidth(lines[j]) <= Display.screenWidth - 48);
            }
        }
        key(2);
        // Key 2 at the top keeps the selection at 0 rather than wrapping.
        assertEquals(0, screen.selected);
        GameClient.pointerX = 100;
        // The tap at y = 47 + 2 × 15 + 5 = 82 is meant to fall inside row 2; pointerReleased turns
        // false once the game has handled the tap.
        GameClient.pointerY = GameClient.pointerDownY = 47 + 2 * 15 + 5;
        GameClient.pointerReleased = true;
        assertTrue(Emulator.waitFor(() -> !GameClient.pointerReleased, 1000));
        assertEquals(2, screen.selected);
        // There are three more presses than lines, so the selection must stop at the last line and
        // the scroll at maxScroll; each press waits until the game clears the key.
        for (int i = 0; i < screen.totalLines + 3; i++) {
            Display.keys[8] = true;
            Emulator.waitFor(() -> !Display.keys[8], 1000);
        }
        assertEquals(screen.totalLines - 1, screen.selected);
        assertTrue(Emulator.waitFor(() -> {
            try {
                return get(screen, "scroll").equals(get(screen, "maxScroll"));
            } catch (Exception e) {
                return false;
            }
        }, 3000));
        key(Display.KEY_RIGHT_SOFT);
        assertSame(Display.world, Display.currentScreen);
    }

    @Test
    public void messageBoxScrollStaysWithinItsText() throws Exception {
        new ShowHelpAction().execute();
        // ScrollableMenu keeps its scroll position in static fields, hence the Class argument.
        int max = (Integer) get(ScrollableMenu.class, "maxScroll");
        assertTrue(max > 0);
        // Holding key 8 for 1.5 s runs past the end, and the position must stop at max; holding
        // key 2 must then stop at 0.
        Display.keys[8] = true;
        Thread.sleep(1500);
        Display.keys[8] = false;
        assertEquals(max, get(ScrollableMenu.class, "scrollPos"));
        Display.keys[2] = true;
        Thread.sleep(1500);
        Display.keys[2] = false;
        assertEquals(0, get(ScrollableMenu.class, "scrollPos"));
        key(5);
        assertFalse(Display.messageBox.visible);
    }

    @Test
    public void deletingFromAnEmptyListOnlyTellsSo() throws Exception {
        ItemListScreen list = new ItemListScreen(Display.world, 0);
        // On a new, empty list the delete only shows a message and offers no right button to
        // confirm with.
        new ConfirmDeleteCommand(list).execute();
        assertEquals("Danh sách trống", boxText());
        assertNull(Display.messageBox.rightButton);
    }

    @Test
    public void aConfirmedDeleteShowsTheServersNewList() throws Exception {
        ItemListScreen list = openList(0);
        int before = list.items.size();
        // This key sequence opens the list menu, chooses delete and confirms it; the count drops
        // by one only once the server's new list arrives.
        key(Display.KEY_LEFT_SOFT);
        key(5);
        key(Display.KEY_LEFT_SOFT);
        assertTrue(Emulator.waitFor(() -> list.items.size() == before - 1, 3000));
    }

    @Test
    public void kickingAMemberShowsTheServersNewGuild() throws Exception {
        ItemListScreen list = openList(1);
        int before = list.items.size();
        // Two presses of key 5 choose the first member and the kick, and the left softkey confirms
        // it.
        key(5);
        key(5);
        key(Display.KEY_LEFT_SOFT);
        assertTrue(Emulator.waitFor(() -> list.items.size() == before - 1, 3000));
    }

    @Test
    public void selectNextSendsTheTargetInTheGuildAndTheModeElsewhere() throws Exception {
        ItemListScreen list = openList(1);
        // In the guild the first member's targetId is sent, and counter grows by one for each
        // call.
        int target = ((Player) list.items.elementAt(0)).targetId;
        int count = list.counter;
        new SelectNextCommand(list).execute();
        assertTrue(boxShows("mục tiêu " + target + ", lần " + (count + 1)));
        // Key 5 closes the box and key 6 moves to tab 2, where the list number is sent instead of
        // a target.
        key(5);
        key(6);
        new SelectNextCommand(list).execute();
        assertTrue(boxShows("danh sách 2, lần " + (count + 2)));
    }

    @Test
    public void sendingAnItemIdShowsTheServersAnswer() throws Exception {
        ItemListScreen list = openList(2);
        Item first = (Item) list.items.elementAt(0);
        // The two presses choose the first item and send it; the item must then leave the list.
        key(5);
        key(5);
        assertTrue(boxShows("Đã gửi " + first.name));
        assertFalse(list.items.contains(first));
    }

    @Test
    public void aLevelSetsTheSlotAndItsLabel() throws Exception {
        // Slot 1's menu has four rows, and the third (two steps down) sets the multiplier to 2,
        // which buildLabel appends as "(2)".
        new SlotMenuCommand(1).execute();
        assertEquals(4, Display.menu.items.size());
        key(8);
        key(8);
        key(5);
        assertTrue(LevelSelectAction.enabled[1]);
        assertEquals(2, LevelSelectAction.multipliers[1]);
        assertTrue(SlotMenuCommand.buildLabel(1, "x").endsWith("x(2)"));
    }

    @Test
    public void travelGoesToTheChosenRegion() throws Exception {
        // Key 12 opens the travel menu, which appears only after a delay; the keys then choose a
        // region with five places and the second of them, and the server's answer moves the hero's
        // target to (300, 120).
        key(12);
        assertTrue(Emulator.waitFor(() -> Display.menu.visible, 3000));
        key(2);
        key(2);
        key(5);
        assertEquals(5, Display.menu.items.size());
        key(8);
        key(5);
        assertTrue(boxShows("Đã đến Đông Làng Cổ"));
        assertEquals(300, Display.world.player.targetX);
        assertEquals(120, Display.world.player.targetY);
    }

    @Test
    public void goingToAnOfflineFriendShowsItsMapsName() throws Exception {
        ItemListScreen list = openList(0);
        int row = 0;
        // Finds the first friend on map 3; the sixth row of that friend's menu, five steps down,
        // is the one that goes to them.
        while (((Character) list.items.elementAt(row)).mapId != 3) {
            row++;
        }
        for (int i = 0; i < row; i++) {
            key(8);
        }
        key(5);
        for (int i = 0; i < 5; i++) {
            key(8);
        }
        key(5);
        assertTrue(Emulator.waitFor(() -> Draw.getMapName(3).equals(Display.notice), 3000));
    }

    @Test
    public void actionsOnTheChosenPlayerReachTheServer() throws Exception {
        ItemListScreen list = openList(0);
        key(5);
        // Choosing a row makes that friend the world's chosen character, and the next key 5 sends
        // an invite.
        Character chosen = Display.world.character;
        assertSame(list.items.elementAt(0), chosen);
        key(5);
        assertTrue(boxShows("Đã gửi lời mời tới " + chosen.name));
        key(5);
        // CloseDialogAction is run directly, and the last key 5 dismisses its box, leaving the
        // game screen current.
        new CloseDialogAction(Display.world).execute();
        assertTrue(boxShows("Đã đóng hộp thoại"));
        key(5);
        assertSame(Display.world, Display.currentScreen);
    }
}
