package unnamed;

import java.util.Vector;

/** What the hero has paid, by kind (1: a trade's price), oldest first. */
public class Ledger {
    public final Vector entries = new Vector();

    public void record(int kind) {
        this.entries.addElement(new Integer(kind));
    }
}
