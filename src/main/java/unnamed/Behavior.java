package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class Behavior {
    public void apply(Creature a0) {}
    public void setPath(Vector a0) {}
}
