package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class Behaviors {
    public static Behavior create(int a0, int a1) {return null;}
    public static Behavior createPath() {return null;}
}
