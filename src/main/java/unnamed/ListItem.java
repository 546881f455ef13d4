package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class ListItem {
    public int index;
    public int offset;
    public int type;
    public int x;
    public int y;
    public ListItem() {}
}
