package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class Player {
    public boolean away;
    public boolean dead;
    public Vector effects;
    public boolean flashing;
    public int id;
    public boolean marked;
    public int menuType;
    public Object pendingTarget;
    public short posX;
    public short posY;
    public byte team;
    public int teamId;
    public short x;
    public short y;
}
