/*
 * A stand-in for the game's server, not the server itself: it listens on this machine's loopback
 * only, speaks the client's framing (command byte, 2-byte length, payload; after the key packet -40
 * every byte both ways is XORed with the key stream) and keeps the plain state of one play.
 * Run: java stubs/GameServer.java [port]   (default 7777)
 */
import java.io.*;
import java.net.*;
import java.util.*;

public class GameServer {
    // requests (the client's Session)
    static final int LOGIN = 1, MOVE = 2, CHARACTER = 3, OWN_CHARACTER = 4, SPRITE = 5, SPRITE_IMAGE = 6,
            FINISH_CHARGE = 7, ACTION = 8, LIST_ACTION = 9, SELECTION = 10, CLOSE = 11, CHEST = 12,
            PLAYER_ID = 13, TOPUP = 14, TICKET = 15, ATTACK = 16, NAME = 17, SELL = 18, BUY = 19, LIST = 20,
            DELETE = 21, KICK = 22, TRADE = 23, TRAVEL = 24, MENU = 25, KEEP_ALIVE = 26, ITEM_ID = -53, KEY = -40;
    // replies (the client's PacketHandler)
    static final int LOGIN_OK = 1, MESSAGE = 14;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 7777;
        ServerSocket server = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
        System.out.println("stand-in game server on " + server.getLocalSocketAddress());
        while (true) {
            Socket socket = server.accept();
            new Thread(() -> new Play(socket).run()).start();
        }
    }

    /** One client's play: its stream keys and the world it sees. */
    static class Play {
        final Socket socket;
        DataInputStream in;
        DataOutputStream out;
        byte[] key;
        int readIndex, writeIndex;
        boolean encrypted;
        int playerId = 1;
        short heroX = 120, heroY = 160;
        long gold = 5000;

        Play(Socket socket) {
            this.socket = socket;
        }

        int readByte() throws IOException {
            int b = in.readUnsignedByte();
            if (encrypted) {
                b = (b ^ key[readIndex]) & 0xff;
                readIndex = (readIndex + 1) % key.length;
            }
            return b;
        }

        synchronized void send(int command, ByteArrayOutputStream payload) throws IOException {
            byte[] p = payload.toByteArray();
            byte[] frame = new byte[p.length + 3];
            frame[0] = (byte) command;
            frame[1] = (byte) (p.length >> 8);
            frame[2] = (byte) p.length;
            System.arraycopy(p, 0, frame, 3, p.length);
            if (encrypted) {
                for (int i = 0; i < frame.length; i++) {
                    frame[i] ^= key[writeIndex];
                    writeIndex = (writeIndex + 1) % key.length;
                }
            }
            out.write(frame);
            out.flush();
        }

        /** A payload builder: w().writeX(...) then send(command, buf). */
        ByteArrayOutputStream buf;
        DataOutputStream w() {
            buf = new ByteArrayOutputStream();
            return new DataOutputStream(buf);
        }

        void run() {
            try {
                in = new DataInputStream(socket.getInputStream());
                out = new DataOutputStream(socket.getOutputStream());
                while (true) {
                    int command = (byte) readByte();
                    int length = (readByte() << 8) | readByte();
                    byte[] payload = new byte[length];
                    for (int i = 0; i < length; i++) {
                        payload[i] = (byte) readByte();
                    }
                    handle(command, new DataInputStream(new ByteArrayInputStream(payload)));
                }
            } catch (IOException e) {
                System.out.println("client left: " + e);
            }
        }

        void handle(int command, DataInputStream p) throws IOException {
            switch (command) {
            case KEY: {
                // the key is sent as stored after the client's chaining (key[i+1] ^= key[i]) is undone
                byte[] plain = new byte[8];
                new Random().nextBytes(plain);
                DataOutputStream o = w();
                o.writeByte(plain.length);
                o.writeByte(plain[0]);
                for (int i = 1; i < plain.length; i++) {
                    o.writeByte(plain[i] ^ plain[i - 1]);
                }
                send(KEY, buf);
                key = plain;
                encrypted = true;
                break;
            }
            case LOGIN: {
                String name = p.readUTF();
                DataOutputStream o = w();
                o.writeInt(playerId);
                o.writeUTF(name);
                o.writeShort(heroX);
                o.writeShort(heroY);
                o.writeLong(gold);
                send(LOGIN_OK, buf);
                break;
            }
            case MOVE:
                heroX = p.readShort();
                heroY = p.readShort();
                break;
            case KEEP_ALIVE:
                break;
            default:
                if (handleWorld(command, p) || handleLists(command, p) || handleShop(command, p)) {
                    break;
                }
                message("Yêu cầu " + command + " đã nhận");
            }
        }

        // ---- the world ----

        boolean handleWorld(int command, DataInputStream p) throws IOException {
            return false;
        }

        // ---- menus, lists, the world channel, a chosen player ----

        boolean handleLists(int command, DataInputStream p) throws IOException {
            return false;
        }

        // ---- shop, trade, top-up, chest ----

        static final int CATALOG = 50, BAG = 51, SHOP = 52;                                   // requests
        static final int CATALOG_R = 17, BAG_R = 18, SHOP_R = 30, BOUGHT = 31, TRADE_OFFER = 32; // replies
        static final String[] ITEMS = {"Bình máu", "Bình năng lượng", "Kiếm gỗ", "Áo vải", "Mũ da", "Giày da",
                "Nhẫn bạc", "Ngọc xanh"};
        static final int TICKET_ITEM = 20;
        static final int[] WARES = {0, 1, 2, 3, 7, TICKET_ITEM};
        /** The bag: id, item id, count. */
        final List<int[]> bag = new ArrayList<>(List.of(new int[] {1, 0, 5}, new int[] {2, 2, 1}));
        int nextItemId = 3;

        static String itemName(int i) {
            return i == TICKET_ITEM ? "Vé vào cửa" : i < ITEMS.length ? ITEMS[i] : "Đá cường hóa " + i;
        }

        static int price(int i) {
            return i == 7 ? 20 : 50 + i * 100;
        }

        boolean handleShop(int command, DataInputStream p) throws IOException {
            switch (command) {
            case CATALOG: {
                DataOutputStream o = w();
                o.writeByte(TICKET_ITEM + 1);
                for (int i = 0; i <= TICKET_ITEM; i++) {
                    o.writeUTF(itemName(i));
                    o.writeInt(price(i));
                    o.writeByte(i == 7 ? 1 : 0);
                    o.writeShort(i);
                    o.writeShort(i);
                }
                for (String[] texts : new String[][] {{"Làng Khởi Đầu", "Rừng Trúc", "Thành Cổ"}, {"Tấn công", "Phòng thủ", "Hồi máu"}}) {
                    o.writeByte(texts.length);
                    for (String t : texts) {
                        o.writeUTF(t);
                    }
                }
                send(CATALOG_R, buf);
                return true;
            }
            case BAG: {
                DataOutputStream o = w();
                o.writeLong(gold);
                o.writeByte(bag.size());
                for (int[] item : bag) {
                    o.writeInt(item[0]);
                    o.writeShort(item[1]);
                    o.writeShort(item[2]);
                }
                send(BAG_R, buf);
                return true;
            }
            case SHOP: {
                DataOutputStream o = w();
                o.writeByte(WARES.length);
                for (int ware : WARES) {
                    o.writeShort(ware);
                }
                send(SHOP_R, buf);
                return true;
            }
            case BUY: {
                int itemId = p.readShort(), count = p.readShort();
                int cost = price(itemId) * count;
                if (cost > gold) {
                    message("Không đủ tiền");
                    return true;
                }
                gold -= cost;
                int[] item = {nextItemId++, itemId, count};
                bag.add(item);
                DataOutputStream o = w();
                o.writeInt(item[0]);
                o.writeShort(itemId);
                o.writeShort(count);
                o.writeInt(cost);
                send(BOUGHT, buf);
                return true;
            }
            case SELL: {
                // a merchant answers the offer with a trade: the item, its bag slot, the fee
                int id = p.readInt(), slot = p.readShort(), price = p.readInt();
                int[] item = bag.stream().filter(i -> i[0] == id).findFirst().orElse(null);
                if (item == null) {
                    message("Không có vật phẩm này");
                    return true;
                }
                DataOutputStream o = w();
                o.writeShort(item[1]);
                o.writeShort(slot);
                o.writeInt(price / 10 + 1);
                o.writeUTF("Thương nhân");
                send(TRADE_OFFER, buf);
                return true;
            }
            case TRADE:
                p.readInt();
                p.readInt();
                message("Giao dịch thành công");
                return true;
            case TOPUP:
                // a billing stand-in: no card is ever paid; its answer takes a moment
                new Thread(() -> {
                    try {
                        Thread.sleep(800);
                        message("Nạp thẻ không thành công: thẻ chưa được thanh toán");
                    } catch (Exception e) {
                    }
                }).start();
                return true;
            case TICKET:
                message("Vé số " + p.readInt() + " hợp lệ");
                return true;
            case CHEST:
                message(p.readByte() == 2 ? "Đã cất đồ thời trang vào rương" : "Đã đóng rương");
                return true;
            case PLAYER_ID:
                p.readInt();
                return true;
            }
            return false;
        }

        void message(String text) throws IOException {
            w().writeUTF(text);
            send(MESSAGE, buf);
        }
    }
}
