/*
 * Drives the emulated game through its connect paths against a local StandIn server: choosing a
 * server and Wifi and then logging in, losing the server during play, a port that cannot be
 * reached, and a listener that accepts but sends no key. The server list property puts an entry on
 * loopback port 1 at index 0 and the StandIn at index 1, so serverIndex 0 fails and 1 connects.
 * The tests share static state (serverIndex, names, the StandIn and the property), so each test
 * that changes it restores it in finally.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ConnectionTest {
    static StandIn server;

    @BeforeClass
    public static void start() throws Exception {
        server = new StandIn();
        // Port 1 on loopback is taken to refuse connections, which gives a server at index 0 that
        // cannot be reached.
        System.setProperty("game.servers", "Down=socket://127.0.0.1:1," + server.setting());
        Emulator.start();
    }

    @AfterClass
    public static void stop() throws Exception {
        ConnectionManager.disconnect();
        server.stop();
    }

    private static boolean inWorld() throws Exception {
        return Emulator.waitFor(new Emulator.Check() {
            public boolean ok() { return Display.currentScreen instanceof GameController; }
        }, 10000);
    }

    @Test
    public void chosenServerIsUsedByTheNextConnectAndTheLoginEntersTheWorld() throws Exception {
        new ChooseServerAction().execute();
        // Two rows, the Down entry and the StandIn; key 5 on row 1 must store index 1 for the next
        // connect.
        assertEquals(2, Display.menu.items.size());
        Display.menu.selected = 1;
        Display.keys[5] = true;
        Display.menu.update();
        assertEquals(1, ConnectionManager.serverIndex);
        // Row 1 of the connection menu is Wifi, and running it both turns Wifi on and starts the
        // login.
        new ConnectionMenu().execute();
        assertEquals("Wifi", ((Button) Display.menu.items.elementAt(1)).label);
        ((Button) Display.menu.items.elementAt(1)).action.execute();
        assertTrue(GameClient.wifiEnabled);
        assertTrue(inWorld());
        assertTrue(ConnectionManager.client.encrypted);
        assertEquals("Player", Display.world.player.displayName);
    }

    @Test
    public void aLostServerIsReportedAndTheFirstScreenComesBack() throws Exception {
        ConnectionManager.serverIndex = 1;
        new GprsSelectAction().execute();
        assertTrue(inWorld());
        // Stopping the StandIn during play must bring back the first screen with the message box
        // showing.
        server.stop();
        try {
            assertTrue(Emulator.waitFor(new Emulator.Check() {
                public boolean ok() { return Display.currentScreen instanceof MainMenuHost && Display.messageBox.visible; }
            }, 10000));
        } finally {
            // A fresh StandIn, the property set again and names cleared let the later tests
            // connect as before.
            server = new StandIn();
            System.setProperty("game.servers", "Down=socket://127.0.0.1:1," + server.setting());
            ConnectionManager.names = null;
        }
    }

    @Test
    public void aServerThatCannotBeReachedEndsInDisconnected() throws Exception {
        ConnectionManager.serverIndex = 0;
        new GprsSelectAction().execute();
        assertTrue(Emulator.waitFor(new Emulator.Check() {
            // The client object exists but is no longer running, and no world was built.
            public boolean ok() { return ConnectionManager.client != null && !ConnectionManager.client.running && Display.currentScreen instanceof MainMenuHost; }
        }, 10000));
        assertNull(Display.world);
    }

    @Test
    public void aServerThatSendsNoKeyEndsTheConnect() throws Exception {
        // Port 0 lets the system pick a free port, with a backlog of 1 on the loopback address;
        // the socket accepts but never writes.
        ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        System.setProperty("game.servers", "Silent=socket://127.0.0.1:" + silent.getLocalPort());
        ConnectionManager.names = null;
        ConnectionManager.serverIndex = 0;
        try {
            new GprsSelectAction().execute();
            Socket accepted = silent.accept();
            accepted.setSoTimeout(10000);
            InputStream in = accepted.getInputStream();
            // The client's first byte must be -40, two more bytes follow, and then end of stream
            // (-1) within the 10 s read timeout shows that the client closed its side while
            // waiting for a key.
            assertEquals(-40, (byte) in.read());
            in.read();
            in.read();
            assertEquals(-1, in.read());
            assertTrue(Emulator.waitFor(new Emulator.Check() {
                public boolean ok() { return Display.currentScreen instanceof MainMenuHost && Display.messageBox.visible; }
            }, 3000));
        } finally {
            silent.close();
            System.setProperty("game.servers", "Down=socket://127.0.0.1:1," + server.setting());
            ConnectionManager.names = null;
        }
    }
}
