/*
 * Opens a socket connection for a NetworkClient on its own thread and sets up its streams, reader
 * thread and keep-alive thread. run clears the closing flag, starts the keep-alive task, then
 * connects, sends an opening packet and tells the controller it is connected. On failure it waits
 * half a second and, unless closing was set meanwhile, disconnects an existing session and reports
 * the disconnect.
 */
package unnamed;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

final class ConnectTask
implements Runnable {
	private final String url;
	final NetworkClient client;

	public final void run() {
		NetworkClient.closing = false;
		new Thread(new KeepAliveTask(this)).start();
		this.client.connecting = true;
		Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
		this.client.running = true;
		try {
			this.client.conn
					= (SocketConnection) Connector.open(this.url);
			this.client.out = this.client.conn
					.openDataOutputStream();
			this.client.input = this.client.conn
					.openDataInputStream();
			this.client.readerThread = new Thread(new PacketReader(this.client));
			this.client.readerThread.start();
			this.client.lastActivity = System.currentTimeMillis();
			this.client.sendPacket(new Packet((byte) -40));
			this.client.connecting = false;
			GameController.onConnected();
		} catch (Exception x) {
			try {
			    Thread.sleep(500L);
			} catch (InterruptedException e) {       
			}
			// If closing was set during the wait, the task ends without a disconnect report.
			if (NetworkClient.closing) {
				return;
			}
			if (this.client.session != null) {
				this.client.disconnect();
				GameController.onDisconnected();
			}
		}
	}

	ConnectTask(NetworkClient client, String url) {
		this.client = client;
		this.url = url;
	}
}
