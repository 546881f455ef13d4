package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class ShowStatusAction implements Action {
    public ShowStatusAction(GameController a0) {}
    public ShowStatusAction() {}
    public void execute() {}
}
