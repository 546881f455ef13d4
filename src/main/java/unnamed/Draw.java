package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class Draw {
    /** The bar behind the selected row. */
    public static void drawHighlight(Graphics g, int x, int y, int w, int h) {
        g.setColor(0x3060A0);
        g.fillRect(x, y, w, h);
    }
    /** A framed panel that boxes, menus and lists stand on. */
    public static void drawPanel(Graphics g, int x, int y, int w, int h) {
        g.setColor(0x10203A);
        g.fillRect(x, y, w, h);
        g.setColor(0xC0A060);
        g.drawRect(x, y, w - 1, h - 1);
        g.drawRect(x + 2, y + 2, w - 5, h - 5);
    }

    /** Art that the client does not have: a blank image of the size it is drawn at. */
    public static Image blankImage(int w, int h) {
        return Image.createImage(w, h);
    }
    /** A random number from 0 up to, not including, n. */
    public static int random(int n) {
        return Display.random.nextInt(n);
    }

    // ---- the world ----

    public static FrameAnimation blessAnimation;
    public static Image effectSheet;
    public static Image emptyIcon;
    public static Image graveBlinkImage;
    public static Image graveImage;
    public static Image icons;
    public static Image shadowImage;
    public static ImageHolder[] sheets;
    public static Image[] sideImages;
    public static SpriteInfo[] spriteInfos;
    public static Image spriteSheet;
    public static Image teamIcons;
    public static WeaponAnim[][] weaponAnims;
    public static void drawRegion(Graphics a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7) {}
    public static void drawSparkle(Graphics a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7) {}
    public static Image getBlinkImage() {return null;}
    public static Part getPart(int a0, short a1) {return null;}
    public static Product getProduct(int a0) {return null;}
    public static ImageHolder getWeaponSprite(byte a0, int a1, byte a2) {return null;}
    public static Image loadImage(byte[] a0) {return null;}
    public static void loadSprite(short a0) {}
    public static void loadWeaponAnim(int a0, byte a1) {}

    // ---- shop, items ----

    /** The item table from the server, by item id: the template of each item and its price. */
    static Item[] catalog = new Item[0];
    public static Product[] itemPrices = new Product[0];
    static ItemData[] itemData = new ItemData[0];
    static String[] mapNames = new String[0];
    static String[] labels = new String[0];

    /** The server's tables: items (name, price, currency, icon, image), map names, labels. */
    static void readCatalog(DataInputStream in) throws IOException {
        int n = in.readUnsignedByte();
        catalog = new Item[n];
        itemPrices = new Product[n];
        itemData = new ItemData[n];
        for (int i = 0; i < n; i++) {
            Item item = catalog[i] = new Item();
            item.itemId = (short) i;
            item.count = 1;
            item.name = in.readUTF();
            item.price = in.readInt();
            item.currency = in.readByte();
            item.iconId = in.readShort();
            itemPrices[i] = new Product();
            itemPrices[i].price = (short) item.price;
            itemData[i] = new ItemData();
            itemData[i].iconId = item.iconId;
            itemData[i].imageId = in.readShort();
        }
        mapNames = readTexts(in);
        labels = readTexts(in);
    }

    private static String[] readTexts(DataInputStream in) throws IOException {
        String[] texts = new String[in.readUnsignedByte()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = in.readUTF();
        }
        return texts;
    }

    /** An item of the table with its own id and count. */
    static Item newItem(int id, int itemId, int count) {
        Item template = catalog[itemId];
        Item item = new Item();
        item.id = (short) id;
        item.itemId = (short) itemId;
        item.count = (short) count;
        item.name = template.name;
        item.price = template.price;
        item.currency = template.currency;
        item.iconId = template.iconId;
        return item;
    }

    public static void drawMonster(Graphics g, int imageId, int x, int y, int anchor) {
        ImageDrawer.instance.draw(imageId, x, y, 0, anchor, g);
    }
    /** The icon of the i-th label (icons from 1600 on). */
    public static IconEntry getIcon(byte i) {
        IconEntry entry = new IconEntry();
        entry.image = 1600 + i;
        entry.label = labels[i];
        return entry;
    }
    /** The icon and name of the item of the table. */
    public static IconEntry getItem(byte itemId) {
        IconEntry entry = new IconEntry();
        entry.image = catalog[itemId].iconId;
        entry.label = catalog[itemId].name;
        return entry;
    }
    public static ItemData getItemData(int itemId) {
        return itemData[itemId];
    }
    /** The name of the map. */
    public static String getItemInfo(int mapId) {
        return mapNames[mapId];
    }
    public static ItemData getItemInfo(short itemId) {
        return itemData[itemId];
    }
    public static Item getItemSlot(int itemId) {
        return catalog[itemId];
    }
    public static String getLabel(int i) {
        return labels[i];
    }
}
