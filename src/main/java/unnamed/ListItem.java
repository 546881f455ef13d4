package unnamed;

/** An entry of a list drawn at (x, y - offset): index into its table, type of the table. */
public class ListItem {
    public int index;
    public int offset;
    public int type;
    public int x;
    public int y;
}
