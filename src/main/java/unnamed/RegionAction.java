package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class RegionAction implements Action {
    public RegionAction(String a0, short[] a1) {}
    public RegionAction() {}
    public void execute() {}
}
