package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class MathUtil {
    public static int angle(int a0, int a1) {return 0;}
    public static int cos(int a0) {return 0;}
    public static int distance(int a0, int a1, int a2, int a3) {return 0;}
    public static int sin(int a0) {return 0;}
    public static int toTableAngle(int a0) {return 0;}
}
