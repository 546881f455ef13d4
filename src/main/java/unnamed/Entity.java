package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class Entity {
    public int animationId;
    public boolean done;
    public int effectId;
    public boolean finished;
    public int frame;
    public static byte[][] frameSets;
    public int x;
    public int y;
    public Entity(int a0, int a1, int a2) {}
    public Entity() {}
    public void draw(Graphics a0) {}
    public void paint(Graphics a0) {}
    public void setValue(int a0) {}
}
