package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class ShowItemsAction implements Action {
    public ShowItemsAction(int a0) {}
    public ShowItemsAction() {}
    public void execute() {}
}
