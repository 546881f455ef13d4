package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class ItemListScreen {
    public int counter;
    public Vector entries;
    public Vector items;
    public Vector members;
    public static int selectedIndex;
    public static Action getCommand(ItemListScreen a0) {return null;}
    public static int getMode(ItemListScreen a0) {return 0;}
    public void refresh() {}
    public static void reload(ItemListScreen a0) {}
    public void select(Object a0) {}
}
