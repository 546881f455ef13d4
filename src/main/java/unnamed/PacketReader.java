package unnamed;

final class PacketReader implements Runnable {

    private NetworkClient connection;

    PacketReader(NetworkClient net) {
        connection = net;
    }

    public final void run() {
        try {
            while (connection.isConnected()) {
                NetworkClient.bytesRead++;
                final byte challenge = connection.input.readByte();
                byte request = challenge;
                if (connection.encrypted) request = NetworkClient.decrypt(connection, request);
                int length;
                if (connection.encrypted) {
                    final byte arg1 = connection.input.readByte();
                    final byte arg2 = connection.input.readByte();
                    length = ((NetworkClient.decrypt(connection, arg1) & 0xff) << 8) | (NetworkClient.decrypt(connection, arg2) & 0xff);
                } else {
                    length = connection.input.readUnsignedShort();
                }
                final byte[] payloadBuff = new byte[length];
                int received = 0, i = 0;
                while (received != -1 && i < length) {
                    received = connection.input.read(payloadBuff, i, length - i);
                    if (received > 0) {
                        i += received;
                        connection.lastReceived += received + (i == length ? 5 : 0);
                    }
                }
                if (connection.encrypted) {
                    for (i = 0; i < payloadBuff.length; i++)
                        payloadBuff[i] = NetworkClient.decrypt(connection, payloadBuff[i]);
                }
                final DataInput packet = new DataInput(request, payloadBuff);
                try {
                    // -40 carries the stream key; every later byte is decrypted with it
                    if (packet.command == -40) {
                        final DataInput reply = packet;
                        PacketReader writer = this;
                        byte[] challenge2 = new byte[reply.stream().readByte()];
                        writer.connection.key = challenge2;
                        for (i = 0; i < challenge2.length; i++)
                            writer.connection.key[i] = reply.stream().readByte();
                        for (i = 0; i < writer.connection.key.length - 1; i++)
                            writer.connection.key[i + 1] ^= writer.connection.key[i];
                        writer.connection.encrypted = true;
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
                if (System.currentTimeMillis() - connection.lastActivity > 500L)
                    GameController.reconnect();
                else
                    GameController.showError();
            }
            if (NetworkClient.getReply(connection) != null)
                NetworkClient.clear(connection);
        }
    }

}
