package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class DeleteEntryCommand implements Action {
    public DeleteEntryCommand(ConfirmDeleteCommand a0) {}
    public DeleteEntryCommand() {}
    public void execute() {}
}
