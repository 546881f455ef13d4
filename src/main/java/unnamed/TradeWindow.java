package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class TradeWindow {
    public static boolean autoActionQueued;
    public static boolean autoActionReady;
    public static int cameraX;
    public static int cameraY;
    public static int syncMode;
    public static Image getIcon(int a0) {return null;}
}
