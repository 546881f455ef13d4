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

    static final byte LIST = 25;
    static final byte PLACES = 27;
    static final byte CHANNEL = 28;
    static final byte CLOSED = 29;

    static boolean dispatchLists(byte command, DataInputStream in) throws Exception {
        switch (command) {
        case LIST: {
            // mode, count, then each entry: id, name, value (map, target or count); friends add online, menu type, link
            int mode = in.readByte();
            java.util.Vector items = new java.util.Vector();
            String[] lines = new String[in.readShort()];
            for (int i = 0; i < lines.length; i++) {
                int id = in.readInt();
                lines[i] = in.readUTF();
                short value = in.readShort();
                Player entry = null;
                if (mode == 0) {
                    Character c = new Character();
                    c.name = lines[i];
                    c.mapId = value;
                    c.online = in.readBoolean();
                    c.menuType = in.readByte();
                    c.link = in.readUTF();
                    entry = c;
                } else if (mode == 1) {
                    Creature2 member = new Creature2();
                    member.displayName = lines[i];
                    member.targetId = value;
                    entry = member;
                } else if (mode == 2) {
                    Item item = new Item();
                    item.id = (short) id;
                    item.name = lines[i];
                    item.count = value;
                    items.addElement(item);
                }
                if (entry != null) {
                    entry.id = id;
                    items.addElement(entry);
                }
            }
            if (mode > 2) {
                // skills, quests, a player's equipment: lines of the message box
                Display.messageBox.animated = false;
                Display.messageBox.setLines(lines, new Button("OK", new FlushScreenAction()));
                Display.messageBox.open();
            } else {
                ItemListScreen.fill(mode, items);
            }
            return true;
        }
        case PLACES: {
            String place = in.readUTF();
            short[] coords = new short[in.readShort()];
            for (int i = 0; i < coords.length; i++) {
                coords[i] = in.readShort();
            }
            if (Display.world != null) {
                Display.world.showOptions(place, coords);
            }
            return true;
        }
        case CHANNEL: {
            ChannelEntry entry = new ChannelEntry();
            entry.name = in.readUTF();
            GameController.channelList.insertElementAt(entry, 0);
            if (GameController.channelList.size() > 50) {
                GameController.channelList.removeElementAt(50);
            }
            if (Display.currentScreen instanceof WorldChannelScreen) {
                Display.refresh();
            }
            return true;
        }
        case CLOSED:
            // the chosen player's dialog was closed (no current screen): OK brings the game back
            Display.messageBox.animated = false;
            Display.messageBox.setText(in.readUTF(), new Button("OK", new ReloadAction()), null, null);
            Display.messageBox.open();
            return true;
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
