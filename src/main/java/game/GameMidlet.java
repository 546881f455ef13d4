package game;

import javax.microedition.midlet.MIDlet;

import unnamed.ConnectionManager;
import unnamed.GameClient;

/** The MIDlet the host starts: it opens the game canvas and its loop, then the platform check. */
public class GameMidlet extends MIDlet {
    public static GameMidlet midlet;
    public static String platformName;
    public static String platformId;

    protected void startApp() {
        if (midlet == null) {
            midlet = this;
            GameClient.start(this);
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        GameClient.stop();
        disconnect();
    }

    /** Hands the address to the phone (platformRequest), as a link button does. */
    public static void openUrl(String url) {
        try {
            midlet.platformRequest(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Closes the connection to the game server. */
    public static void disconnect() {
        ConnectionManager.disconnect();
    }
}
