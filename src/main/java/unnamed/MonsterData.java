package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class MonsterData {
    public static Vector equipmentList;
    public static Vector extraItems;
    public static Vector itemInfos;
    public static ItemData[] monsters;
}
