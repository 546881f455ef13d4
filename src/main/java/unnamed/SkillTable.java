package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class SkillTable {
    public static Animator createAnimator(int a0, byte a1) {return null;}
    public static long getCooldown(int a0, byte a1) {return 0;}
}
