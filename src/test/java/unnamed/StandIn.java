/*
 * Starts stubs/GameServer.java as a separate Java process on a free loopback port, waits until the
 * port accepts connections, and logs the client in against it. A test gets one from logIn, which
 * points the client at it through the game.servers property, and ends it with stop.
 */
package unnamed;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;

/** Runs stubs/GameServer.java on a free loopback port for a test. */
final class StandIn {
    final int port;
    private final Process process;

    StandIn() throws Exception {
        // Port 0 asks the system for a free port, which is read and then released so the child
        // process can bind it.
        ServerSocket probe = new ServerSocket(0);
        this.port = probe.getLocalPort();
        probe.close();
        // The running JVM's own java launcher runs the server from its source file. Output and
        // errors both go to a log under target, named by the port.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        this.process = new ProcessBuilder(java, "stubs/GameServer.java", String.valueOf(this.port))
                .redirectErrorStream(true).redirectOutput(new File("target/stand-in-" + this.port + ".log")).start();
        // Polls every 100 ms for up to 30 s, and rethrows the last connect failure once that time
        // is up.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            try {
                new Socket("127.0.0.1", this.port).close();
                return;
            } catch (Exception e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    /** Starts a stand-in and the MIDlet, and logs in through the program's connect. */
    static StandIn logIn() throws Exception {
        StandIn server = new StandIn();
        System.setProperty("game.servers", server.setting());
        Emulator.start();
        ConnectionManager.names = null;
        new GprsSelectAction().execute();
        // Login counts as done once the world exists and its player has item counts; this may take
        // up to 20 s.
        if (!Emulator.waitFor(new Emulator.Check() {
            public boolean ok() { return Display.world != null && Display.world.player.itemCounts != null; }
        }, 20000)) {
            throw new AssertionError("no login");
        }
        return server;
    }

    /** The setting that points the client at this server. */
    String setting() {
        return "Test=socket://127.0.0.1:" + this.port;
    }

    void stop() throws Exception {
        this.process.destroy();
        this.process.waitFor();
    }
}
