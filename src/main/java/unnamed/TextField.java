package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class TextField {
    public void activate() {}
    public String getText() {return null;}
}
