package unnamed;

/** What an item is as equipment: its type, its look (sprite), its power and its price. */
public class Product {
    public int power;
    public short price;
    public short spriteId;
    public int type;
}
