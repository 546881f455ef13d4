package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class SpriteBase extends Sprite {
    public int frame;
    public SpriteBase(int a0, int a1, int a2, int a3, int a4, int a5, boolean a6) {}
    public SpriteBase() {}
}
