package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class CarriedObject {
    public short direction;
    public static Image sheet;
    public int state;
    public void draw(Graphics a0, int a1, int a2) {}
    public void update() {}
}
