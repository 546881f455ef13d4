/*
 * Plain holder for an item's width, height and flag bits.
 */
package unnamed;

public final class ItemInfo {
    public short width;
    public short height;
    public int flags;

    public ItemInfo(){}
    public ItemInfo(short i) {
        width = i;
    }
}
