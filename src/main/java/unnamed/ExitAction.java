package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class ExitAction implements Action {
    public ExitAction() {}
    public void execute() {}
}
