/*
 * Drives the shop, bag, sale, trade, top-up, ticket and chest screens through emulated key presses
 * against one server process that StandIn starts for the whole class. The checks then look at the
 * player's gold, the shop and bag items, and the text of the message box or a tooltip. Every test
 * starts from the game screen with 5000 gold set on the client. The helpers poll for up to five
 * seconds because each answer has to come back from the separate server process.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Emulator.key;

import java.lang.reflect.Field;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The shop, the bag, selling, top-up, trade and the chest, by keys, against the stand-in. */
public class ShopTest {
    /**
     * Shared by every test in the class: one server process and one logged-in game.
     */
    private static StandIn server;
    private static GameController game;

    @BeforeClass
    public static void logIn() throws Exception {
        // Blocks until the client has logged in and holds its item counts, so GameClient.game is
        // ready to read.
        server = StandIn.logIn();
        game = GameClient.game;
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    @Before
    public void backToTheGame() throws Exception {
        // Set far ahead. At half of Long.MAX_VALUE, adding any other non-negative long to it still
        // cannot overflow.
        game.player.lastCharacterRequestTime = Long.MAX_VALUE / 2;
        // Gold is set on the client only, and the tests that spend it assert against this 5000.
        game.player.gold = 5000;
        // Returns the display to the game screen, then gives it a moment before the next test's
        // keys arrive.
        Display.reset();
        Thread.sleep(150);
    }

    private static void waitFor(Emulator.Check check) throws Exception {
        // Fails the test when the check is not met within five seconds.
        assertTrue(Emulator.waitFor(check, 5000));
    }

    /** The message box shows the text. */
    private static void shows(String text) throws Exception {
        // lines is private in ScrollableMenu, so it is read by reflection.
        Field lines = ScrollableMenu.class.getDeclaredField("lines");
        lines.setAccessible(true);
        waitFor(() -> {
            try {
                // Passes only once the box is visible and its lines, joined by spaces, contain the
                // text; a reflection failure counts as not yet.
                return Display.messageBox.visible && String.join(" ", (String[]) lines.get(Display.messageBox)).contains(text);
            } catch (Exception e) {
                return false;
            }
        });
    }

    private static void tipShows(ItemGridScreen grid, String text) throws Exception {
        // A null tooltip counts as not yet; its lines are joined by spaces before matching, so
        // text may span two of them.
        waitFor(() -> grid.tooltip != null && String.join(" ", grid.tooltip).contains(text));
    }

    private static ItemGridScreen openShop() throws Exception {
        // Key 13 then key 5 open the shop from the game screen that backToTheGame leaves; the wait
        // covers the server's answer.
        key(13);
        key(5);
        waitFor(() -> Display.currentScreen instanceof ItemGridScreen);
        return (ItemGridScreen) Display.currentScreen;
    }

    private static ItemGridScreen openBag() throws Exception {
        // Opens by direct call. A fixed 300 ms pause replaces a polled wait, so the cast fails if
        // another screen is current by then.
        ItemGridScreen.openInventory();
        Thread.sleep(300);
        return (ItemGridScreen) Display.currentScreen;
    }

    @Test
    public void theShopSellsAndTheBagShowsWhatItHolds() throws Exception {
        ItemGridScreen shop = openShop();
        key(6);
        key(5);
        // The server's price rule gives item 1 a price of 150: 50 + 1 * 100.
        tipShows(shop, "001 B\u00ecnh n\u0103ng l\u01b0\u1ee3ng Gi\u00e1: 150 xu");
        key(10);
        key(8);
        key(5);
        key(10);
        // After the purchase message the gold has dropped by that 150 (5000 - 150 = 4850), and the
        // bought item is the last in the shop's items.
        shows("\u0110\u00e3 mua");
        assertEquals(4850, game.player.gold);
        assertEquals(1, ((Item) shop.items.lastElement()).itemId);
        key(5);
        key(10);
        key(2);
        key(5);
        // Waits until the grid's button holds an ExitAction, so that key 11 returns to the game.
        waitFor(() -> shop.button != null && shop.button.action instanceof ExitAction);
        key(11);
        assertSame(game, Display.currentScreen);
        ItemGridScreen bag = openBag();
        key(5);
        // The server's starting bag holds item 0 with a count of 5 in its first slot.
        tipShows(bag, "B\u00ecnh m\u00e1u x5");
    }

    @Test
    public void buyingStopsAt999() throws Exception {
        ItemGridScreen shop = openShop();
        // At 999 held, the quantity prompt refuses more. The count is put back to 0 so later tests
        // can still buy item 0.
        game.player.itemCounts[0] = 999;
        new BuyQuantityAction(shop).execute();
        tipShows(shop, "MAX: 999");
        game.player.itemCounts[0] = 0;
    }

    @Test
    public void buyingNeedsTheGold() throws Exception {
        ItemGridScreen shop = openShop();
        // 10 gold is below every price in the server's catalog, the lowest being 20 for item 7.
        game.player.gold = 10;
        // Emptying items first lets the final size check prove that nothing was added.
        shop.items.removeAllElements();
        new BuyQuantityAction(shop).execute();
        tipShows(shop, "H\u1ebft ti\u1ec1n");
        assertEquals(0, shop.items.size());
    }

    @Test
    public void theBagTakes42ItemsThenOnlyEquipment() throws Exception {
        ItemGridScreen shop = openShop();
        // The static lists are replaced, and extraItems then gets as many null entries as 42 minus
        // countItems() at that moment.
        Player.itemList = new Vector();
        MonsterData.equipmentList = new Vector();
        MonsterData.extraItems = new Vector();
        MonsterData.extraItems.setSize(42 - game.player.countItems());
        new SelectItemQuantityAction(shop).execute();
        // At that count the quantity input is still offered. It is cleared so the next check can
        // prove it stays null.
        assertTrue(shop.inputAction instanceof BuyQuantityInput);
        shop.inputAction = null;
        // One more entry goes past 42, so the select is refused with the bag-full tooltip and no
        // input.
        MonsterData.extraItems.addElement(null);
        new SelectItemQuantityAction(shop).execute();
        tipShows(shop, "H\u00e0nh trang \u0111\u00e3 \u0111\u1ea7y");
        assertNull(shop.inputAction);
        Equipment worn = new Equipment();
        // An equipment entry with the selected ware's itemId makes the same full bag accept the
        // purchase again.
        worn.itemId = ((Item) game.wares.elementAt(shop.selectedIndex)).itemId;
        MonsterData.equipmentList.addElement(worn);
        new SelectItemQuantityAction(shop).execute();
        assertTrue(shop.inputAction instanceof BuyQuantityInput);
        // The static lists are emptied again so later tests do not see a full bag.
        MonsterData.extraItems.setSize(0);
        MonsterData.equipmentList.removeAllElements();
    }

    @Test
    public void thePriceMustBeANumberNotBelow0() throws Exception {
        ItemGridScreen bag = openBag();
        key(10);
        // The field is set directly with a trailing minus, which the check rejects as not a
        // number.
        bag.valueField.setText("5-");
        key(10);
        shows("ch\u1ec9 nh\u1eadp s\u1ed1");
        key(5);
        key(10);
        key(12);
        key(5);
        key(10);
        // The second message is the one for a price that is not above 0.
        shows("l\u1edbn h\u01a1n 0");
    }

    @Test
    public void aSaleOpensATradeThatIsPaidAndSent() throws Exception {
        ItemGridScreen bag = openBag();
        key(10);
        // Keys 7 and 0 type a price of 70, which the confirmation shows with a dollar sign.
        key(7);
        key(0);
        key(10);
        shows("70$");
        key(10);
        waitFor(() -> Display.currentScreen instanceof TradeMenu);
        Display.currentScreen.paint(Image.createImage(Display.screenWidth, Display.screenHeight).getGraphics());
        int paid = game.ledger.entries.size();
        long gold = game.player.gold;
        key(10);
        // The server's offer fee is price / 10 + 1, so 70 gives 8. Confirming takes those 8 from
        // the gold and adds one ledger entry.
        assertEquals(gold - 8, game.player.gold);
        assertEquals(paid + 1, game.ledger.entries.size());
        key(11);
        // Key 11 sends the trade, and the server answers any trade with its fixed success text.
        // The game screen is then back and no item is pending (-1).
        shows("Giao d\u1ecbch th\u00e0nh c\u00f4ng");
        assertSame(game, Display.currentScreen);
        assertEquals(-1, game.pendingItemId);
    }

    @Test
    public void theTopupIsRefused() throws Exception {
        // This key path ends in a top-up request. The server answers every top-up with a refusal
        // after 800 ms, which is inside the five-second wait.
        key(13);
        key(8);
        key(8);
        key(8);
        key(5);
        key(10);
        key(1);
        key(10);
        shows("ch\u01b0a \u0111\u01b0\u1ee3c thanh to\u00e1n");
    }

    @Test
    public void aTicketIsSentOnlyWhenHeld() throws Exception {
        // Item 20 is the ticket in the server's catalog. With none held the command shows the
        // no-ticket text; once one is added, the server echoes number 99 back as valid.
        game.player.itemCounts[20] = 0;
        new CheckTicketCommand(game).execute();
        shows("Ch\u01b0a c\u00f3 v\u00e9");
        game.addItem(Draw.newItem(99, 20, 1));
        new CheckTicketCommand(game).execute();
        shows("V\u00e9 s\u1ed1 99 h\u1ee3p l\u1ec7");
    }

    @Test
    public void theChestStoresAfterAskingAndCloses() throws Exception {
        // The server answers a chest request carrying byte 2 with the stored text and any other
        // byte with the closed text; the second path has one more key 8.
        key(13);
        key(8);
        key(5);
        key(10);
        shows("\u0110\u00e3 c\u1ea5t \u0111\u1ed3");
        assertSame(game, Display.currentScreen);
        key(5);
        key(13);
        key(8);
        key(8);
        key(5);
        shows("\u0110\u00e3 \u0111\u00f3ng r\u01b0\u01a1ng");
    }
}
