package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class ItemGridScreen extends Dialog {
    public boolean awaitingConfirm;
    public int cellHeight;
    public int cellWidth;
    public int columns;
    public Vector items;
    public int rightLimit;
    public boolean scrolling;
    public int selectedIndex;
    public int selectedRow;
    public int textScroll;
    public static boolean isLocked(ItemGridScreen a0) {return false;}
    public void refresh() {}
    public static void showTooltip(ItemGridScreen a0, String a1, int a2, int a3) {}
}
