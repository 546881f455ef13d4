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

        boolean handleShop(int command, DataInputStream p) throws IOException {
            return false;
        }

        void message(String text) throws IOException {
            w().writeUTF(text);
            send(MESSAGE, buf);
        }
    }
}
