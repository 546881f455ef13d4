/*
 * With no index (-1), it shows a menu of the loaded servers, each button holding its own index;
 * with an index, it sets ConnectionManager.serverIndex for the next connect and shows that
 * server's name.
 */
package unnamed;

import java.util.Vector;

/** Lists the servers of the setting; a chosen one is the server of the next connect. */
final class ChooseServerAction implements Action {
    private final int index;

    ChooseServerAction() {
        this(-1);
    }

    ChooseServerAction(int index) {
        this.index = index;
    }

    public final void execute() {
        // Loads the list on first use, so names is filled before the menu reads it.
        ConnectionManager.loadServers();
        if (this.index >= 0) {
            ConnectionManager.serverIndex = this.index;
            Display.showMessage("Máy chủ: " + ConnectionManager.serverName());
            return;
        }
        Vector buttons = new Vector();
        for (int i = 0; i < ConnectionManager.names.size(); i++) {
            buttons.addElement(new Button((String) ConnectionManager.names.elementAt(i), new ChooseServerAction(i)));
        }
        Display.menu.showMenu(buttons, 3);
    }
}
