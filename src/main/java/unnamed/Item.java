package unnamed;

/** An item: one in the bag or the shop (id, itemId, count), with its table data (name, price, icon). */
public class Item {
    public short count;
    /** 0: the price is in xu, else in lượng. */
    public int currency;
    public int durability;
    public int iconId;
    public short id;
    public short itemId;
    public String name;
    public int price;
    public short productId;
    public int wearCounter;

    public String getName() {
        return this.count > 1 ? this.name + " x" + this.count : this.name;
    }

    /** The text as a line of its own, filled on the left to three characters. */
    public static String pad(String text, String fill) {
        while (text.length() < 3) {
            text = fill + text;
        }
        return text + "\n";
    }

    public static String pad(int n, String fill) {
        return pad(String.valueOf(n), fill);
    }
}
