package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class Character extends Player {
    public int getMapId() {return 0;}
    public boolean isOnline() {return false;}
}
