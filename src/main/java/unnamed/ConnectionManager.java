package unnamed;

import java.io.InputStream;
import java.util.Vector;

import game.GameMidlet;

/**
 * The game servers and the connection to the chosen one. The servers come from the app property
 * Game-Servers, else the system property game.servers, else /servers.txt: name=url entries,
 * separated by commas or lines.
 */
public final class ConnectionManager {
    static Vector names;
    static Vector urls;
    static int serverIndex;
    static NetworkClient client;
    /** How the last connect was made: its type and interface. */
    static String connectionType;
    static int connectionMode;

    static void loadServers() {
        if (names != null) {
            return;
        }
        names = new Vector();
        urls = new Vector();
        String list = null;
        if (GameMidlet.midlet != null) {
            list = GameMidlet.midlet.getAppProperty("Game-Servers");
        }
        if (list == null || list.length() == 0) {
            list = System.getProperty("game.servers");
        }
        if (list == null || list.length() == 0) {
            list = readResource("/servers.txt");
        }
        int start = 0;
        while (start < list.length()) {
            int end = start;
            while (end < list.length() && list.charAt(end) != ',' && list.charAt(end) != '\n') {
                end++;
            }
            String entry = list.substring(start, end).trim();
            int eq = entry.indexOf('=');
            if (eq > 0) {
                names.addElement(entry.substring(0, eq).trim());
                urls.addElement(entry.substring(eq + 1).trim());
            }
            start = end + 1;
        }
    }

    private static String readResource(String name) {
        StringBuffer text = new StringBuffer();
        try {
            InputStream in = ConnectionManager.class.getResourceAsStream(name);
            int c;
            while ((c = in.read()) != -1) {
                text.append((char) c);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text.toString();
    }

    static String serverName() {
        loadServers();
        return names.size() == 0 ? "" : (String) names.elementAt(serverIndex);
    }

    /** Connects to the chosen server; a connection still open is closed first. */
    public static void connect(String type, int mode) {
        loadServers();
        disconnect();
        connectionType = type;
        connectionMode = mode;
        NetworkClient.closing = false;
        client = new NetworkClient();
        client.session = Session.getInstance();
        client.session.client = client;
        Display.showMessage("Đang kết nối " + serverName() + " ...", true);
        new Thread(new ConnectTask(client, (String) urls.elementAt(serverIndex))).start();
    }

    /** Connects again the way the last connect was made. */
    static void reconnect() {
        connect(connectionType == null ? "wifi" : connectionType, connectionMode);
    }

    public static void disconnect() {
        if (client != null) {
            NetworkClient.closing = true;
            client.disconnect();
            client = null;
        }
    }
}
