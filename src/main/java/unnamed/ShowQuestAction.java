package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class ShowQuestAction implements Action {
    public ShowQuestAction(GameController a0) {}
    public ShowQuestAction() {}
    public void execute() {}
}
