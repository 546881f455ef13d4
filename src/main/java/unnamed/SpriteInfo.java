package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class SpriteInfo {
    public int anchorX;
    public int anchorY;
    public int frameHeight;
    public int frameWidth;
    public int hitHeight;
    public int hitWidth;
    public Image image;
    public int kind;
    public boolean loadRequested;
    public String name;
    public byte offsetX;
    public byte offsetY;
    public int pivotX;
    public int pivotY;
    public int radius;
    public int requestX;
    public int requestY;
    public int speed;
    public int variant;
}
