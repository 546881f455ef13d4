package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class Equipment {
    public int index;
    public int level;
    public static Equipment find(int a0) {return null;}
}
