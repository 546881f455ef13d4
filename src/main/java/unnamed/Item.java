package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class Item {
    public short count;
    public int currency;
    public int durability;
    public int iconId;
    public short id;
    public short itemId;
    public String name;
    public int price;
    public short productId;
    public int wearCounter;
    public String getName() {return null;}
    public static String pad(String a0, String a1) {return null;}
    public static String pad(int a0, String a1) {return null;}
}
