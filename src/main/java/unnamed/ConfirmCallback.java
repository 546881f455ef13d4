package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class ConfirmCallback implements Action {
    public ConfirmCallback(KickGuildMemberAction a0) {}
    public ConfirmCallback() {}
    public void execute() {}
}
