package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class WeaponAnim {
    public int[][] height;
    public Image image;
    public int[][] offsetX;
    public int[][] offsetY;
    public int[][] srcX;
    public int[][] srcY;
    public int[][] width;
}
