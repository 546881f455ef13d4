package unnamed;

import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ConnectionTest {
    static StandIn server;

    @BeforeClass
    public static void start() throws Exception {
        server = new StandIn();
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
        assertEquals(2, Display.menu.items.size());
        Display.menu.selected = 1;
        Display.keys[5] = true;
        Display.menu.update();
        assertEquals(1, ConnectionManager.serverIndex);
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
        new WifiAction().execute();
        assertTrue(inWorld());
        server.stop();
        try {
            assertTrue(Emulator.waitFor(new Emulator.Check() {
                public boolean ok() { return Display.currentScreen instanceof MainMenuHost && Display.messageBox.visible; }
            }, 10000));
        } finally {
            server = new StandIn();
            System.setProperty("game.servers", "Down=socket://127.0.0.1:1," + server.setting());
            ConnectionManager.names = null;
        }
    }

    @Test
    public void aServerThatCannotBeReachedEndsInDisconnected() throws Exception {
        ConnectionManager.serverIndex = 0;
        new WifiAction().execute();
        assertTrue(Emulator.waitFor(new Emulator.Check() {
            public boolean ok() { return ConnectionManager.client != null && !ConnectionManager.client.running && Display.currentScreen instanceof MainMenuHost; }
        }, 10000));
        assertNull(Display.world);
    }

    /** The stand-in encrypts with the key it sent; the client's decrypt and sendPacket use the same stream. */
    @Test
    public void decryptReadsWhatTheStandInEncrypted() throws Exception {
        Socket socket = new Socket("127.0.0.1", server.port);
        NetworkClient client = new NetworkClient();
        client.out = new DataOutputStream(socket.getOutputStream());
        DataInputStream in = new DataInputStream(socket.getInputStream());
        client.sendPacket(new DataInput((byte) -40));
        assertEquals(-40, in.readByte());
        byte[] key = new byte[in.readUnsignedShort()];
        in.readFully(key);
        client.key = new byte[key[0]];
        for (int i = 0; i < client.key.length; i++) {
            client.key[i] = key[i + 1];
        }
        for (int i = 0; i < client.key.length - 1; i++) {
            client.key[i + 1] ^= client.key[i];
        }
        client.encrypted = true;
        DataInput login = new DataInput(Session.LOGIN);
        login.getOutput().writeUTF("Tester");
        client.sendPacket(login);
        assertEquals(PacketHandler.LOGIN_OK, NetworkClient.decrypt(client, in.readByte()));
        int length = (NetworkClient.decrypt(client, in.readByte()) & 0xff) << 8 | NetworkClient.decrypt(client, in.readByte()) & 0xff;
        byte[] payload = new byte[length];
        for (int i = 0; i < length; i++) {
            payload[i] = NetworkClient.decrypt(client, in.readByte());
        }
        DataInputStream reply = new DataInput((byte) 1, payload).stream();
        reply.readInt();
        assertEquals("Tester", reply.readUTF());
        socket.close();
    }
}
