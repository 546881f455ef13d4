package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class Animator {
    public void setVariant(byte a0) {}
    public void start() {}
    public void update(Creature2 a0) {}
}
