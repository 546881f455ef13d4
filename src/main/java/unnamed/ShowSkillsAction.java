package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class ShowSkillsAction implements Action {
    public ShowSkillsAction(GameController a0) {}
    public ShowSkillsAction() {}
    public void execute() {}
}
