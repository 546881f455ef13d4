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
            PLAYER_ID = 13, TOPUP = 14, TICKET = 15, ATTACK = 16, SELL = 18, BUY = 19, LIST = 20,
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

        static final int W_MONSTER = 30; // request: a monster's record again
        static final int PLAYER = 2, W_MOVE = 3, EQUIPMENT = 4, STAT = 5, MONSTER = 6, HIT = 7, BATTLE = 8,
                BUBBLE = 9, ACT = 10, PET = 11, ARROWS = 12, MISSILE = 13, BOOST = 19, EFFECTS = 20,
                SPRITE_INFO = 21, R_SPRITE_IMAGE = 22, OWN_STATE = 23, POISON = 24;
        static final int GUEST = 2;
        /** The monsters: id -> {spriteId, x, y, hp}. */
        final Map<Integer, int[]> monsters = new java.util.concurrent.ConcurrentHashMap<>();
        int nextMonster = 100, attacks, guestHp = 100, guestX, guestY, guestAsked, exp;
        /** The hero's skill levels, sent with its own character and listed by the skills list. */
        static final int[] SKILL_LEVELS = {1, 0, 2};
        static final String[] SKILLS = {"Chém mạnh", "Hồi máu", "Lướt nhanh"};
        boolean worldStarted;

        /** Sends values (Integer int, Short short, Byte byte, Long long, String UTF, byte[] raw). */
        void put(int command, Object... values) throws IOException {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(b);
            for (Object v : values) {
                if (v instanceof Integer i) o.writeInt(i);
                else if (v instanceof Short sh) o.writeShort(sh);
                else if (v instanceof Byte by) o.writeByte(by);
                else if (v instanceof Long l) o.writeLong(l);
                else if (v instanceof byte[] raw) o.write(raw);
                else o.writeUTF(String.valueOf(v));
            }
            send(command, b);
        }

        static Short s(int v) { return (short) v; }
        static Byte b(int v) { return (byte) v; }

        void later(long millis, Runnable r) {
            new Thread(() -> {
                try {
                    Thread.sleep(millis);
                    r.run();
                } catch (Exception e) {
                    // the client left
                }
            }).start();
        }

        void spawnMonster(int sprite, int x, int y, int hp) throws IOException {
            int id = nextMonster++;
            monsters.put(id, new int[] {sprite, x, y, hp});
            sendMonster(id);
        }

        void sendMonster(int id) throws IOException {
            int[] m = monsters.get(id);
            if (m != null) {
                put(MONSTER, id, s(m[0]), s(m[1]), s(m[2]), m[3], b(id % 5), b(2), b(1));
            }
        }

        /** Items: productId, type, spriteId, power, durability, wear, level. */
        void sendEquipment(int id, boolean complete) throws IOException {
            List<Object> v = new ArrayList<>(List.of(id, s(complete ? 1 : -1), b(complete ? 4 : 2)));
            v.addAll(List.of(s(11), b(0), s(1), s(30), s(100), s(25), b(3)));   // armor
            v.addAll(List.of(s(13), b(3), s(2), s(25), s(80), s(25), b(5)));    // sword (held item)
            if (complete) {
                v.addAll(List.of(s(12), b(1), s(1), s(15), s(100), s(25), b(2)));   // helmet
                v.addAll(List.of(s(14), b(19), s(1), s(10), s(100), s(25), b(1)));  // boots
            }
            put(EQUIPMENT, v.toArray());
        }

        /** The world of the play: two monsters, a guest with a pet, and what moves them. */
        void startWorld() throws IOException {
            worldStarted = true;
            spawnMonster(5, heroX + 72, heroY, 60);
            spawnMonster(90, heroX - 72, heroY + 72, 40);
            put(ACT, 101, b(2), b(4), s(heroX - 72), s(heroY + 72), s(heroX - 24), s(heroY + 72),
                    s(heroX - 24), s(heroY + 120), s(heroX - 72), s(heroY + 120));
            guestX = heroX - 48;
            guestY = heroY - 48;
            put(PLAYER, GUEST, "Khách", s(guestX), s(guestY), b(1), b(5), guestHp);
            put(PET, GUEST, b(0), b(1), 5, b(9));
            put(BUBBLE, GUEST, b(1), b(4));
            put(EFFECTS, GUEST, b(1), b(20), s(30));
            Thread mover = new Thread(() -> {
                Random r = new Random();
                try {
                    for (int t = 0; !socket.isClosed(); t++) {
                        Thread.sleep(2000);
                        if (guestHp > 0) {
                            put(W_MOVE, GUEST, s(guestX + r.nextInt(97) - 48), s(guestY + r.nextInt(49) - 24));
                        }
                        if (monsters.containsKey(101)) {
                            put(ACT, 101, b(0));
                        }
                        // every other turn the monsters without a path step around where they spawned
                        for (Map.Entry<Integer, int[]> m : monsters.entrySet()) {
                            if (t % 2 == 0 && m.getKey() != 101) {
                                put(W_MOVE, m.getKey(), s(m.getValue()[1] + r.nextInt(97) - 48), s(m.getValue()[2] + r.nextInt(49) - 24));
                            }
                        }
                    }
                } catch (Exception e) {
                    // the client left
                }
            });
            mover.setDaemon(true);
            mover.start();
        }

        /** The hero's slot counts, bag, skill levels, cooldown minutes and experience. */
        void sendOwnState() throws IOException {
            List<Object> v = new ArrayList<>(List.of(System.currentTimeMillis(), b(25)));
            for (int i = 0; i < 25; i++) {
                v.add(i % 4 == 1 ? 2 : 0);
            }
            v.addAll(List.of(b(2), s(21), s(22), b(SKILL_LEVELS.length)));
            for (int level : SKILL_LEVELS) {
                v.add(b(level));
            }
            v.addAll(List.of(90, exp));
            put(OWN_STATE, v.toArray());
        }

        boolean handleWorld(int command, DataInputStream p) throws IOException {
            switch (command) {
            case OWN_CHARACTER: {
                put(PLAYER, playerId, "Player", s(heroX), s(heroY), b(0), b(3), 100);
                sendEquipment(playerId, true);
                sendOwnState();
                put(STAT, playerId, "hp", 100);
                put(STAT, playerId, "mp", 50);
                if (!worldStarted) {
                    startWorld();
                }
                return true;
            }
            case CHARACTER: {
                int id = p.readInt();
                if (id == GUEST) {
                    sendEquipment(GUEST, ++guestAsked > 1);
                }
                return true;
            }
            case W_MONSTER:
                sendMonster(p.readInt());
                return true;
            case SPRITE: {
                int id = p.readInt();
                // name, kind, frame 24 x 24, anchor, offset, hit box, pivot, speed, radius, variant, image request
                put(SPRITE_INFO, s(id), "Quái " + id, b(1), b(24), b(24), b(12), b(24), b(0), b(0), b(20), b(20),
                        b(12), b(12), b(2), b(10), b(0), s(id), s(0));
                return true;
            }
            case SPRITE_IMAGE: {
                int rx = p.readInt(), ry = p.readInt();
                byte[] png = spritePng(rx);
                // the image, one frame, one layer of one part, no data
                put(R_SPRITE_IMAGE, s(rx), s(ry), s(png.length), png, b(1), b(0), b(0), b(0), b(24), b(24),
                        b(1), b(1), b(0), b(0), b(0), b(0));
                return true;
            }
            case FINISH_CHARGE:
                return true;
            case ATTACK: {
                int id = p.readInt();
                int skill = p.readByte();
                int damage = p.readInt();
                int[] m = monsters.get(id);
                if (m == null) {
                    return true;
                }
                m[3] = Math.max(0, m[3] - damage);
                put(HIT, id, m[3], b(1));
                attacks++;
                if (m[3] == 0) {
                    monsters.remove(id);
                    exp += 25;
                    sendOwnState();
                    later(1500, () -> { try { put(ACT, id, b(3), s(12), s(-6)); } catch (IOException e) { } });
                    later(5000, () -> { try { spawnMonster(m[0], m[1], m[2], 60); } catch (IOException e) { } });
                } else if (attacks == 1) {
                    put(ACT, id, b(1), playerId, 0);
                }
                if (guestHp > 0) {
                    put(BATTLE, GUEST, b(1), b(0), 5, id);
                }
                if (attacks % 3 == 0) {
                    put(ARROWS, s(heroX), s(heroY), b(6));
                    put(HIT, playerId, 95, b(0));
                    put(POISON, playerId, s(2), b(4));
                }
                if (attacks % 4 == 0 && guestHp > 0) {
                    guestHp -= 50;
                    put(MISSILE, GUEST, s(heroX), s(heroY - 40));
                    put(STAT, GUEST, "hp", guestHp);
                }
                if (attacks % 5 == 0) {
                    put(BOOST, s(3), s(heroX), s(heroY - 30), s(16), s(0));
                }
                return true;
            }
            }
            return false;
        }

        /** A sprite sheet for the client: 16 frames of 24 x 24, a coloured figure stepping. */
        static byte[] spritePng(int spriteId) throws IOException {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(24, 24 * 16, java.awt.image.BufferedImage.TYPE_INT_ARGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(spriteId == 90 ? new java.awt.Color(60, 160, 60) : new java.awt.Color(190, 50, 50));
            for (int f = 0; f < 16; f++) {
                g.fillOval(3, f * 24 + 4 + (f & 1), 18, 18);
            }
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        }

        // ---- menus, lists, the world channel, a chosen player ----

        static final int REGION = 40, PLACES = 41, CHANNEL = 42;
        static final int R_LIST = 25, R_PLACES = 27, R_CHANNEL = 28, R_CLOSED = 29;
        // friends: id, name, map, online, menu type; guild: id, name, target; items: id, name, count, item of the table
        final List<Object[]> friends = new ArrayList<>(List.of(
                new Object[] {11, "Lan", 7, true, 1}, new Object[] {12, "Minh", 3, false, 2},
                new Object[] {13, "Hoa", 10, false, 1}));
        final List<Object[]> guild = new ArrayList<>(List.of(
                new Object[] {21, "Tuấn", 501}, new Object[] {22, "Bình", 502}, new Object[] {23, "Quân", 503}));
        final List<Object[]> items = new ArrayList<>(List.of(
                new Object[] {31, "Bình máu", 5, 0}, new Object[] {32, "Kiếm gỗ", 1, 2}, new Object[] {33, "Áo vải", 1, 3}));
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
                    o.writeUTF("http://localhost/player/" + e[0]);
                } else if (mode == 2) {
                    o.writeShort((Integer) e[3]);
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
                else if (mode == 3) {
                    String[] lines = new String[SKILLS.length + 1];
                    lines[0] = "Kỹ năng:";
                    for (int i = 0; i < SKILLS.length; i++) lines[i + 1] = SKILLS[i] + " cấp " + SKILL_LEVELS[i];
                    sendLines(3, lines);
                }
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
                // the label's direction (none, east, west, south, north) picks the place: place, x, y
                String label = p.readUTF();
                short[] coords = new short[p.readShort()];
                for (int i = 0; i < coords.length; i++) coords[i] = p.readShort();
                String[] directions = {"Đông ", "Tây ", "Nam ", "Bắc "};
                int place = 0;
                for (int i = 0; i < directions.length; i++) {
                    if (label.startsWith(directions[i])) place = i + 1;
                }
                heroX = coords[place * 3 + 1];
                heroY = coords[place * 3 + 2];
                put(W_MOVE, playerId, s(heroX), s(heroY));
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

        static final int CATALOG = 50, BAG = 51, SHOP = 52;                                   // requests
        static final int CATALOG_R = 17, BAG_R = 18, SHOP_R = 30, BOUGHT = 31, TRADE_OFFER = 32; // replies
        static final String[] ITEMS = {"Bình máu", "Bình năng lượng", "Kiếm gỗ", "Áo vải", "Mũ da", "Giày da",
                "Nhẫn bạc", "Ngọc xanh"};
        static final int TICKET_ITEM = 20;
        /** A name for every map a player stands on (the friends stand on maps 3, 7 and 10). */
        static final String[] MAPS = {"Làng Khởi Đầu", "Rừng Trúc", "Thành Cổ", "Suối Bạc", "Đồi Gió", "Hang Sói",
                "Bến Cảng", "Chợ Phiên", "Núi Tuyết", "Đầm Lầy", "Thung Lũng Hoa"};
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
                for (String[] texts : new String[][] {MAPS, {"Tấn công", "Phòng thủ", "Hồi máu"}}) {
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
