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

        static final int REGION = 40, PLACES = 41, CHANNEL = 42;
        static final int R_LIST = 25, R_PLACES = 27, R_CHANNEL = 28, R_CLOSED = 29;
        // friends: id, name, map, online, menu type; guild: id, name, target; items: id, name, count
        final List<Object[]> friends = new ArrayList<>(List.of(
                new Object[] {11, "Lan", 7, true, 1}, new Object[] {12, "Minh", 3, false, 2},
                new Object[] {13, "Hoa", 10, false, 1}));
        final List<Object[]> guild = new ArrayList<>(List.of(
                new Object[] {21, "Tuấn", 501}, new Object[] {22, "Bình", 502}, new Object[] {23, "Quân", 503}));
        final List<Object[]> items = new ArrayList<>(List.of(
                new Object[] {31, "Bình máu", 5}, new Object[] {32, "Kiếm gỗ", 1}, new Object[] {33, "Giáp da", 1}));
        final List<String> channel = new ArrayList<>();
        int channelSent;
        {
            for (int i = 1; i <= 14; i++) {
                channel.add("Người chơi " + i + ": chào cả kênh thế giới, ai đi đánh boss ở rừng phía bắc không?");
            }
        }

        String nameOf(List<Object[]> list, int id) {
            for (Object[] e : list) {
                if ((Integer) e[0] == id) return (String) e[1];
            }
            return "?";
        }

        void sendList(int mode, List<Object[]> list) throws IOException {
            DataOutputStream o = w();
            o.writeByte(mode);
            o.writeShort(list.size());
            for (Object[] e : list) {
                o.writeInt((Integer) e[0]);
                o.writeUTF((String) e[1]);
                o.writeShort((Integer) e[2]);
                if (mode == 0) {
                    o.writeBoolean((Boolean) e[3]);
                    o.writeByte((Integer) e[4]);
                    o.writeUTF("http://127.0.0.1/player/" + e[0]);
                }
            }
            send(R_LIST, buf);
        }

        void sendLines(int mode, String... lines) throws IOException {
            List<Object[]> list = new ArrayList<>();
            for (String l : lines) list.add(new Object[] {0, l, 0});
            sendList(mode, list);
        }

        void sendChannel() throws IOException {
            for (; channelSent < channel.size(); channelSent++) {
                w().writeUTF(channel.get(channelSent));
                send(R_CHANNEL, buf);
            }
        }

        boolean handleLists(int command, DataInputStream p) throws IOException {
            switch (command) {
            case LIST: {
                int mode = p.readByte();
                if (mode == 0) sendList(0, friends);
                else if (mode == 1) sendList(1, guild);
                else if (mode == 2) sendList(2, items);
                else if (mode == 3) sendLines(3, "Kỹ năng:", "Chém mạnh cấp 3", "Hồi máu cấp 1", "Lướt nhanh cấp 2");
                else sendLines(4, "Nhiệm vụ:", "Diệt 10 sói (4/10)", "Mang thư cho trưởng làng");
                return true;
            }
            case DELETE: {
                int id = p.readInt();
                friends.removeIf(e -> (Integer) e[0] == id);
                sendList(0, friends);
                return true;
            }
            case KICK: {
                int id = p.readInt();
                channel.add(nameOf(guild, id) + " đã bị mời khỏi bang");
                guild.removeIf(e -> (Integer) e[0] == id);
                sendList(1, guild);
                sendChannel();
                return true;
            }
            case ITEM_ID: {
                int id = p.readShort();
                message("Đã gửi " + nameOf(items, id));
                items.removeIf(e -> (Integer) e[0] == id);
                sendList(2, items);
                return true;
            }
            case LIST_ACTION: {
                int mode = p.readInt();
                message("Chọn tiếp trong danh sách " + mode + ", lần " + p.readInt());
                return true;
            }
            case SELECTION: {
                int target = p.readInt();
                message("Đã chọn mục tiêu " + target + ", lần " + p.readInt());
                return true;
            }
            case ACTION: {
                int code = p.readInt(), id = p.readInt();
                if (code == 4) sendLines(5, "Trang bị của " + nameOf(friends, id) + ":", "Kiếm sắt", "Giáp bạc");
                else if (code == 1) message("Đã gửi lời mời tới " + nameOf(friends, id));
                else if (code == 0) message("Đã hủy lời mời tới " + nameOf(friends, id));
                else message("Lệnh " + code + " trên " + nameOf(items, id) + " đã xong");
                return true;
            }
            case CLOSE:
                p.readByte();
                w().writeUTF("Đã đóng hộp thoại");
                send(R_CLOSED, buf);
                return true;
            case MENU: {
                int type = p.readInt();
                message("Menu " + type + " của " + nameOf(friends, p.readInt()));
                return true;
            }
            case TRAVEL:
                message("Đang đến bản đồ " + p.readShort());
                return true;
            case REGION: {
                String label = p.readUTF();
                channel.add(label + ": có người mới đến");
                message("Đã đến " + label);
                return true;
            }
            case PLACES: {
                short[] coords = {1, 100, 100, 2, 300, 120, 3, 60, 200, 4, 180, 400, 5, 220, 40};
                DataOutputStream o = w();
                o.writeUTF("Làng Cổ");
                o.writeShort(coords.length);
                for (short c : coords) o.writeShort(c);
                send(R_PLACES, buf);
                return true;
            }
            case CHANNEL:
                sendChannel();
                return true;
            }
            return false;
        }

        // ---- shop, trade, top-up, chest ----

        boolean handleShop(int command, DataInputStream p) throws IOException {
            return false;
        }

        void message(String text) throws IOException {
            w().writeUTF(text);
            send(MESSAGE, buf);
        }
    }
}
