package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class ImageDrawer {
    public static ImageDrawer drawer;
    public static ImageDrawer instance = new ImageDrawer();
    public static Vector mountImages;
    public static void draw(Graphics a0, short a1, int a2, int a3) {}
    public void draw(int a0, int a1, int a2, int a3, int a4, Graphics a5) {}
    public static void drawIcon(Graphics a0, short a1, int a2, int a3) {}
    public static ImageHolder getIcon(short a0) {return null;}
    public static ImageHolder getSheet(short a0) {return null;}
}
