package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class Frame {
    public byte height;
    public byte id;
    public byte width;
    public byte x;
    public byte y;
    public Frame() {}
}
