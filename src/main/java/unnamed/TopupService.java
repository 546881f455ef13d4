package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class TopupService {
    public void sendTicket() {}
    public void submit(int a0, String a1, String a2, String a3) {}
}
