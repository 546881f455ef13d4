package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class Dialog extends Screen {
    public Button button;
    public TextField valueField;
    public void showInput(String a0, Action a1, int a2, int a3, boolean a4) {}
    /** Closes the input field over the dialog. */
    public void closeInput() {
    }
}
