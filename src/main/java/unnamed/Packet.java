package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/** A packet: a command byte and its payload, written for sending or read on arrival. */
public final class Packet {
    public final byte command;
    private ByteArrayOutputStream buffer;
    private DataOutputStream output;
    private DataInputStream input;

    /** A packet to send: its payload is written through getOutput(). */
    public Packet(byte command) {
        this.command = command;
        this.buffer = new ByteArrayOutputStream();
        this.output = new DataOutputStream(this.buffer);
    }

    /** A packet that arrived: its payload is read through stream(). */
    public Packet(byte command, byte[] payload) {
        this.command = command;
        this.input = new DataInputStream(new ByteArrayInputStream(payload));
    }

    public DataOutputStream getOutput() {
        return this.output;
    }

    public DataInputStream stream() {
        return this.input;
    }

    byte[] payload() {
        return this.buffer == null ? new byte[0] : this.buffer.toByteArray();
    }
}
