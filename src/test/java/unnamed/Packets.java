package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

/** Builds packets as the server writes them (Integer int, Short short, Byte byte, Long long, String UTF, byte[] raw). */
final class Packets {
    static byte[] bytes(Object... values) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(b);
        for (Object v : values) {
            if (v instanceof Integer) o.writeInt((Integer) v);
            else if (v instanceof Short) o.writeShort((Short) v);
            else if (v instanceof Byte) o.writeByte((Byte) v);
            else if (v instanceof Long) o.writeLong((Long) v);
            else if (v instanceof byte[]) o.write((byte[]) v);
            else o.writeUTF((String) v);
        }
        return b.toByteArray();
    }

    /** Hands the packet to the client as if it came from the server. */
    static void in(int command, Object... values) throws Exception {
        PacketHandler.dispatch(new Packet((byte) command, bytes(values)));
    }

    static Short s(int v) { return (short) v; }
    static Byte b(int v) { return (byte) v; }

    /** The emulator's device (images, fonts) without its game loop, so tests step the world themselves. */
    static void device() throws Exception {
        Emulator.start();
        GameClient.stop();
        Thread.sleep(120);
    }
}
