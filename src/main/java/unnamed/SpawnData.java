package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class SpawnData {
    public int health;
    public int offsetIndex;
    public short spriteId;
    public int team;
    public int variant;
    public short x;
    public short y;
}
