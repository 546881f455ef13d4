/*
 * Holds a titled entry with start and end buttons and a visibility flag. New entries are active,
 * get serial Draw.random(10), and leave items null.
 */
package unnamed;

import java.util.Vector;

public final class NamedEntry {

    public NamedEntry(String s, Button startButton, Button endButton, boolean flag) {
        title = s;
        start = startButton;
        end = endButton;
        visible = flag;
        active = true;
        serial = Draw.random(10);
    }

    public Button start;

    public boolean active;

    public String title;

    public Button end;

    public int serial;

    public Vector items;

    public boolean visible;

}
