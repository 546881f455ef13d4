package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class SetQuantityAction implements Action {
    public SetQuantityAction(BuyQuantityAction a0, int a1, short a2) {}
    public SetQuantityAction() {}
    public void execute() {}
}
