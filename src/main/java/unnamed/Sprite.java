package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class Sprite {
    public int x;
    public int y;
    public Sprite() {}
    public void draw(Graphics a0) {}
    public void update() {}
}
