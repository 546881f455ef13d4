package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class ShowHelpAction implements Action {
    public ShowHelpAction() {}
    public void execute() {}
}
