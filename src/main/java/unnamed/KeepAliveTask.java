package unnamed;

/**
 * Watches a connection: a connect that takes over 15 s is given up, and a connection quiet for
 * 20 s sends a keep-alive packet.
 */
final class KeepAliveTask implements Runnable {
    private final ConnectTask task;

    KeepAliveTask(ConnectTask task) {
        this.task = task;
    }

    public void run() {
        NetworkClient client = this.task.client;
        long started = System.currentTimeMillis();
        while (!NetworkClient.closing && (client.connecting || client.running)) {
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                return;
            }
            long now = System.currentTimeMillis();
            if (client.connecting && client.conn == null && now - started > 15000L) {
                client.disconnect();
            } else if (client.isConnected() && client.encrypted && now - client.lastActivity > 20000L) {
                client.sendPacket(new Packet(Session.KEEP_ALIVE));
            }
        }
    }
}
