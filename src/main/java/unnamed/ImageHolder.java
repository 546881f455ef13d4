package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class ImageHolder {
    public Image image;
    public boolean loading;
    public boolean locked;
}
