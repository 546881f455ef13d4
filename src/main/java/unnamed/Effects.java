package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class Effects {
    public static Vector flying;
    public static Vector landed;
    public static void spawn(int a0, int a1, int a2) {}
    public static void update() {
    }
    public static void paint(Graphics g) {
    }
}
