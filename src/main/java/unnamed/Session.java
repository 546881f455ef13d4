package unnamed;

import java.io.DataOutputStream;

/** The requests the client sends to the game server; the command numbers are the protocol's. */
public final class Session {
    static final byte LOGIN = 1;
    static final byte MOVE = 2;
    static final byte CHARACTER = 3;
    static final byte OWN_CHARACTER = 4;
    static final byte SPRITE = 5;
    static final byte SPRITE_IMAGE = 6;
    static final byte FINISH_CHARGE = 7;
    static final byte ACTION = 8;
    static final byte LIST_ACTION = 9;
    static final byte SELECTION = 10;
    static final byte CLOSE = 11;
    static final byte CHEST = 12;
    static final byte PLAYER_ID = 13;
    static final byte TOPUP = 14;
    static final byte TICKET = 15;
    static final byte ATTACK = 16;
    static final byte SELL = 18;
    static final byte BUY = 19;
    static final byte LIST = 20;
    static final byte DELETE = 21;
    static final byte KICK = 22;
    static final byte TRADE = 23;
    static final byte TRAVEL = 24;
    static final byte MENU = 25;
    static final byte KEEP_ALIVE = 26;
    static final byte MONSTER = 30;
    static final byte REGION = 40;
    static final byte PLACES = 41;
    static final byte CHANNEL = 42;
    static final byte CATALOG = 50;
    static final byte BAG = 51;
    static final byte SHOP = 52;

    private static Session instance;
    public NetworkClient client;

    public static Session getInstance() {
        if (instance == null) {
            instance = new Session();
        }
        return instance;
    }

    /** Writes the values (Integer, Short, Byte, String, Long) after the command and sends it. */
    void sendValues(byte command, Object[] values) {
        Packet packet = new Packet(command);
        DataOutputStream out = packet.getOutput();
        try {
            for (int i = 0; i < values.length; i++) {
                Object v = values[i];
                if (v instanceof Integer) {
                    out.writeInt(((Integer) v).intValue());
                } else if (v instanceof Short) {
                    out.writeShort(((Short) v).shortValue());
                } else if (v instanceof Byte) {
                    out.writeByte(((Byte) v).byteValue());
                } else if (v instanceof Long) {
                    out.writeLong(((Long) v).longValue());
                } else {
                    out.writeUTF(String.valueOf(v));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.client != null) {
            this.client.sendPacket(packet);
        }
    }

    void sendInts(byte command, int a, int b) {
        sendValues(command, new Object[] {new Integer(a), new Integer(b)});
    }

    void sendInt(byte command, int a) {
        sendValues(command, new Object[] {new Integer(a)});
    }

    void login(String name) {
        sendValues(LOGIN, new Object[] {name});
    }

    /** Tells the server the player id (the website's account). */
    public void sendPlayerId(int playerId) {
        sendInt(PLAYER_ID, playerId);
    }

    public void finishCharge() {
        sendValues(FINISH_CHARGE, new Object[0]);
    }

    public void requestCharacter(int id) {
        sendInt(CHARACTER, id);
    }

    public void requestOwnCharacter() {
        sendValues(OWN_CHARACTER, new Object[0]);
    }

    public void requestSprite(int spriteId) {
        sendInt(SPRITE, spriteId);
    }

    public void requestSpriteImage(int x, int y) {
        sendInts(SPRITE_IMAGE, x, y);
    }

    /** An action on a player or an item: its code and the id it acts on. */
    public void sendAction(int code, int id) {
        sendInts(ACTION, code, id);
    }

    public void sendListAction(int mode, int counter) {
        sendInts(LIST_ACTION, mode, counter);
    }

    public void sendSelection(int targetId, int counter) {
        sendInts(SELECTION, targetId, counter);
    }

    public void sendClose(byte code) {
        sendValues(CLOSE, new Object[] {new Byte(code)});
    }

    public void sendChest(byte code) {
        sendValues(CHEST, new Object[] {new Byte(code)});
    }

    /** The hero walks to (x, y). */
    void move(short x, short y) {
        sendValues(MOVE, new Object[] {new Short(x), new Short(y)});
    }

    /** The hero attacks the monster with a skill and the power of its equipment. */
    void attack(int monsterId, int skill, int power) {
        sendValues(ATTACK, new Object[] {new Integer(monsterId), new Byte((byte) skill), new Integer(power)});
    }

    /** Asks again for a monster's record (answered by PacketHandler.MONSTER). */
    void requestMonster(int id) {
        sendInt(MONSTER, id);
    }

    /** Asks for a list: 0 friends, 1 guild, 2 items, 3 skills, 4 quests (of the player id). */
    void requestList(int mode, int id) {
        sendValues(LIST, new Object[] {new Byte((byte) mode), new Integer(id)});
    }

    void deleteEntry(int id) {
        sendInt(DELETE, id);
    }

    void kick(int id) {
        sendInt(KICK, id);
    }

    /** Asks for the places one can travel to from here (they fill the options menu). */
    void requestPlaces() {
        sendValues(PLACES, new Object[0]);
    }

    /** Travels to the region: its label and the coordinates (place, x, y) of its menu. */
    void travelTo(String label, short[] coords) {
        Object[] values = new Object[coords.length + 2];
        values[0] = label;
        values[1] = new Short((short) coords.length);
        for (int i = 0; i < coords.length; i++) {
            values[i + 2] = new Short(coords[i]);
        }
        sendValues(REGION, values);
    }

    /** Asks for the world channel's messages not yet received. */
    void requestChannel() {
        sendValues(CHANNEL, new Object[0]);
    }

    void buy(int itemId, int count, int equipIndex) {
        sendValues(BUY, new Object[] {new Short((short) itemId), new Short((short) count), new Byte((byte) equipIndex)});
    }

    void sell(int id, int slot, int price) {
        sendValues(SELL, new Object[] {new Integer(id), new Short((short) slot), new Integer(price)});
    }
}
