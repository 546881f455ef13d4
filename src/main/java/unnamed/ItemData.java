package unnamed;

/** An item's pictures: its icon id and its image id. */
public class ItemData {
    public int iconId;
    public short imageId;
}
