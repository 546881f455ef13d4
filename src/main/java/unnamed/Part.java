package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class Part {
    public void draw(Graphics a0, int a1, int a2) {}
    public void draw(Graphics a0, int a1, int a2, int a3, int a4) {}
}
