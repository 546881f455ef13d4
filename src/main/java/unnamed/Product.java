package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class Product {
    public int power;
    public short price;
    public short spriteId;
    public int type;
}
