package unnamed;

import java.io.DataInputStream;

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

    static boolean dispatchShop(byte command, DataInputStream in) throws Exception {
        switch (command) {
        }
        return false;
    }
}
