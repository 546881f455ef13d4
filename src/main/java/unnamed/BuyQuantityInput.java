package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class BuyQuantityInput implements Action {
    public BuyQuantityInput(SelectItemQuantityAction a0, Item a1, Item a2, int a3) {}
    public BuyQuantityInput() {}
    public void execute() {}
}
