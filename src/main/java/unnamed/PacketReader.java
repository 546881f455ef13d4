/*
 * Reads framed packets from a NetworkClient on its own thread until the connection drops. Each
 * frame is a command byte, a two-byte big-endian length and that many payload bytes, all passed
 * through NetworkClient.decrypt once encryption is on. Command -40 installs the key; every other
 * packet goes to PacketHandler.dispatch. If the loop ends while the client is still running, it
 * either reconnects or shows an error, then calls clear when getPending is non-null.
 */
package unnamed;

final class PacketReader implements Runnable {

    private NetworkClient connection;

    PacketReader(NetworkClient client) {
        connection = client;
    }

    public final void run() {
        try {
            while (connection.isConnected()) {
                NetworkClient.packetsRead++;
                byte command = connection.input.readByte();
                if (connection.encrypted) command = NetworkClient.decrypt(connection, command);
                int length;
                if (connection.encrypted) {
                    final byte lengthHigh = connection.input.readByte();
                    final byte lengthLow = connection.input.readByte();
                    // Each encrypted length byte is decrypted separately and the two are rebuilt
                    // big-endian: a high byte of 0x01 and a low byte of 0x2C give 300.
                    length = ((NetworkClient.decrypt(connection, lengthHigh) & 0xff) << 8) | (NetworkClient.decrypt(connection, lengthLow) & 0xff);
                } else {
                    length = connection.input.readUnsignedShort();
                }
                final byte[] payload = new byte[length];
                int received = 0, i = 0;
                // read may return fewer bytes than asked for, so the loop runs until the payload
                // is filled. The extra 5 is counted once, on the chunk that completes the payload;
                // a zero-length payload counts nothing.
                while (received != -1 && i < length) {
                    received = connection.input.read(payload, i, length - i);
                    if (received > 0) {
                        i += received;
                        connection.bytesReceived += received + (i == length ? 5 : 0);
                    }
                }
                if (connection.encrypted) {
                    for (i = 0; i < payload.length; i++)
                        payload[i] = NetworkClient.decrypt(connection, payload[i]);
                }
                final Packet packet = new Packet(command, payload);
                try {
                    // -40 carries the stream key; every later byte is decrypted with it
                    if (packet.command == -40) {
                        connection.key = new byte[packet.stream().readByte()];
                        for (i = 0; i < connection.key.length; i++)
                            connection.key[i] = packet.stream().readByte();
                        // Each key byte is XORed with the already-updated previous one, so key[i]
                        // ends as the XOR of received bytes 0 through i.
                        for (i = 0; i < connection.key.length - 1; i++)
                            connection.key[i + 1] ^= connection.key[i];
                        connection.encrypted = true;
                        // The key packet itself is never dispatched.
                        continue;
                    }
                    PacketHandler.dispatch(packet);
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (final Exception e) {}
        if (connection.running) {
            if (connection.conn != null) {
                // If more than 500 ms have passed since lastActivity, the client reconnects; a
                // quicker failure shows an error instead.
                if (System.currentTimeMillis() - connection.lastActivity > 500L)
                    GameController.reconnect();
                else
                    GameController.showError();
            }
            if (NetworkClient.getPending(connection) != null)
                NetworkClient.clear(connection);
        }
    }

}
