package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class ShowFriendsAction implements Action {
    public ShowFriendsAction(GameController a0) {}
    public ShowFriendsAction() {}
    public void execute() {}
}
