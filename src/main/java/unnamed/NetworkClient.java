package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.SocketConnection;

/**
 * The socket to the game server. Packets are a command byte, a 2-byte length and the payload;
 * once the server has sent its key (-40) every byte both ways is XORed with the key stream.
 */
public final class NetworkClient {
    public static int packetsRead;
    public static boolean closing;
    public SocketConnection conn;
    public DataInputStream input;
    public DataOutputStream out;
    public Thread readerThread;
    public Session session;
    public boolean running;
    public boolean connecting;
    public boolean encrypted;
    public byte[] key;
    public long lastActivity;
    public int bytesReceived;
    private int readIndex;
    private int writeIndex;
    /** The last packet sent, until a reply or the end of the connection. */
    private Packet pending;

    public static byte decrypt(NetworkClient client, byte b) {
        byte result = (byte) (b ^ client.key[client.readIndex]);
        client.readIndex = (client.readIndex + 1) % client.key.length;
        return result;
    }

    private byte encrypt(int b) {
        if (!this.encrypted) {
            return (byte) b;
        }
        byte result = (byte) (b ^ this.key[this.writeIndex]);
        this.writeIndex = (this.writeIndex + 1) % this.key.length;
        return result;
    }

    public boolean isConnected() {
        return this.running && this.conn != null;
    }

    public synchronized void sendPacket(Packet packet) {
        if (this.out == null) {
            return;
        }
        byte[] payload = packet.payload();
        byte[] frame = new byte[payload.length + 3];
        frame[0] = encrypt(packet.command);
        frame[1] = encrypt(payload.length >> 8);
        frame[2] = encrypt(payload.length);
        for (int i = 0; i < payload.length; i++) {
            frame[i + 3] = encrypt(payload[i]);
        }
        try {
            this.out.write(frame);
            this.out.flush();
            this.pending = packet;
            this.lastActivity = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A reply arrived: nothing is waiting any more. */
    void received() {
        this.pending = null;
    }

    public static Object getPending(NetworkClient client) {
        return client.pending;
    }

    /** Drops what was waiting for a reply and closes the socket. */
    public static void clear(NetworkClient client) {
        client.pending = null;
        client.disconnect();
    }

    public void disconnect() {
        this.running = false;
        this.connecting = false;
        try {
            if (this.input != null) {
                this.input.close();
            }
            if (this.out != null) {
                this.out.close();
            }
            if (this.conn != null) {
                this.conn.close();
            }
        } catch (Exception e) {
        }
    }
}
