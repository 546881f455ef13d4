package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class ChannelEntry {
    public String[] lines;
    public String name;
}
