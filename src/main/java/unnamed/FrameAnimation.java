package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class FrameAnimation {
    public void drawFrame(int a0, int a1, int a2, int a3, int a4, Graphics a5) {}
}
