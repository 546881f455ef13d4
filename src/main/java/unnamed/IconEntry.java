package unnamed;

/** An entry of the item or icon table: the image id and the label. */
public class IconEntry {
    public int image;
    public String label;
}
