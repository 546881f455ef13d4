package unnamed;

import javax.microedition.lcdui.Image;

/** What the world keeps in step with the server. */
public class TradeWindow {
    /** An action the hero has queued for when it stands still; ready once it does. */
    public static boolean autoActionQueued;
    public static boolean autoActionReady;
    /** 1: other players' equipment is asked again while incomplete. */
    public static int syncMode = 1;

    /** The icon shown over a player; icon 0 or less is none. */
    public static Image getIcon(int iconId) {
        return iconId > 0 ? ImageDrawer.getIcon((short) iconId).image : Draw.emptyIcon;
    }
}
