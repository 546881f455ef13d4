package unnamed;

import java.io.DataInputStream;
import java.util.Vector;

/** Hands each packet from the game server on; the command numbers are the protocol's. */
public final class PacketHandler {
    static final byte LOGIN_OK = 1;
    static final byte MESSAGE = 14;

    public static void dispatch(DataInput packet) throws Exception {
        if (ConnectionManager.client != null) {
            ConnectionManager.client.received();
        }
        DataInputStream in = packet.stream();
        switch (packet.command) {
        case LOGIN_OK: {
            Creature2 hero = new Creature2();
            ((Player) hero).id = in.readInt();
            hero.displayName = in.readUTF();
            ((Player) hero).x = in.readShort();
            ((Player) hero).y = in.readShort();
            hero.gold = in.readLong();
            GameController.enterWorld(hero);
            break;
        }
        case MESSAGE:
            Display.showMessage(in.readUTF());
            break;
        default:
            if (!dispatchWorld(packet.command, in) && !dispatchLists(packet.command, in)) {
                dispatchShop(packet.command, in);
            }
        }
    }

    // ---- the world: replies 2-13 and 19-24 ----

    static boolean dispatchWorld(byte command, DataInputStream in) throws Exception {
        switch (command) {
        }
        return false;
    }

    // ---- menus, lists, the world channel, a chosen player: replies 15, 16, 25-29 ----

    static boolean dispatchLists(byte command, DataInputStream in) throws Exception {
        switch (command) {
        }
        return false;
    }

    // ---- shop, inventory, selling, top-up, trade, chest: replies 17, 18, 30-35 ----

    static final byte CATALOG = 17;
    static final byte BAG = 18;
    static final byte SHOP = 30;
    static final byte BOUGHT = 31;
    static final byte TRADE_OFFER = 32;

    static boolean dispatchShop(byte command, DataInputStream in) throws Exception {
        GameController game = GameClient.game;
        switch (command) {
        case CATALOG:
            Draw.readCatalog(in);
            game.session.sendValues(Session.BAG, new Object[0]);
            return true;
        case BAG: {
            game.player.gold = in.readLong();
            game.player.itemCounts = new int[Draw.catalog.length];
            game.items = new Item[0];
            for (int n = in.readUnsignedByte(); n > 0; n--) {
                game.addItem(Draw.newItem(in.readInt(), in.readShort(), in.readShort()));
            }
            if (Display.currentScreen instanceof ItemGridScreen) {
                Display.refresh();
            }
            return true;
        }
        case SHOP: {
            Vector wares = new Vector();
            for (int n = in.readUnsignedByte(); n > 0; n--) {
                short itemId = in.readShort();
                wares.addElement(Draw.newItem(itemId, itemId, 1));
            }
            (Shop.current != null ? Shop.current : new Shop()).open(wares);
            return true;
        }
        case BOUGHT: {
            Item item = Draw.newItem(in.readInt(), in.readShort(), in.readShort());
            Shop.current.bought(item, in.readInt());
            return true;
        }
        case TRADE_OFFER: {
            game.pendingItemId = in.readShort();
            game.pendingSlot = in.readShort();
            Item offer = Draw.newItem(0, game.pendingItemId, 1);
            offer.price = in.readInt();
            game.pendingOffer = new Item[] {offer};
            new TradeMenu(game, in.readUTF()).show();
            return true;
        }
        }
        return false;
    }
}
