package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class Layer {
    public byte[] dx;
    public byte[] dy;
    public byte[] frameIds;
    public Layer() {}
}
