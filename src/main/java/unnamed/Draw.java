package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** The game's art and tables: panels, sprites, parts, weapons, items; what the client does not have is blank. */
public class Draw {
    /** Monster sprite ids run from 0 to SPRITES - 1. */
    static final int SPRITES = 128;
    public static SpriteInfo[] spriteInfos = new SpriteInfo[SPRITES];
    /** The boosts' sheets by sprite id (80 x 89: the boost and its two wings). */
    public static ImageHolder[] sheets = new ImageHolder[SPRITES];
    /** Equipment by product id (Product), as the server sends them with the items. */
    static final Hashtable products = new Hashtable();
    public static WeaponAnim[][] weaponAnims = new WeaponAnim[5][3];
    private static final Hashtable weapons = new Hashtable();
    private static final Part[] parts = new Part[5];
    /** The art the client does not have, blank at the size it is drawn from. */
    public static Image spriteSheet = blankImage(20, 8);
    public static Image shadowImage = blankImage(20, 8);
    public static Image graveImage = blankImage(20, 27);
    public static Image graveBlinkImage = blankImage(8, 8);
    public static Image teamIcons = blankImage(11, 44);
    public static Image effectSheet = blankImage(80, 16);
    public static Image emptyIcon = blankImage(16, 16);
    /** The turning icon of a message box. */
    public static Image icons = blankImage(25, 25);
    /** The effects' animations (Entity), a 16-pixel row each. */
    static Image effects = blankImage(64, Entity.frameSets.length * 16);
    public static FrameAnimation blessAnimation = new FrameAnimation(blankImage(10, 20), 10, 10);
    /** The mounts' side pieces; none while there are no mounts (ImageDrawer.mountImages). */
    public static Image[] sideImages;
    /** The arrows of an arrow rain: a falling frame and three landed ones, 13 x 15. */
    static final ImageHolder arrow = new ImageHolder(blankImage(13, 60));
    private static final Image blink = blankImage(39, 96);
    /** Images by index: 19 the homing missile (three 25 x 14 frames). */
    private static final Image[] images = new Image[20];

    /** The item table from the server, by item id: the template of each item and its price. */
    static Item[] catalog = new Item[0];
    public static Product[] itemPrices = new Product[0];
    static ItemData[] itemData = new ItemData[0];
    static String[] mapNames = new String[0];
    static String[] labels = new String[0];

    static {
        images[19] = blankImage(25, 42);
    }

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

    /** Art that the client does not have: a blank, see-through image of the size it is drawn at, outlined. */
    public static Image blankImage(int w, int h) {
        int[] argb = new int[w * h];
        for (int i = 0; i < w * h; i++) {
            int x = i % w;
            int y = i / w;
            argb[i] = x == 0 || y == 0 || x == w - 1 || y == h - 1 ? 0x80C0C0C0 : 0;
        }
        return Image.createRGBImage(argb, w, h, true);
    }
    /** A random number from 0 up to, not including, n. */
    public static int random(int n) {
        return Display.random.nextInt(n);
    }

    /** Sets the players' status icons and glow, which Player starts without. */
    static void loadWorldArt() {
        if (Player.statusIcons == null) {
            Player.statusIcons = blankImage(11, 60);
            Player.effectSheet = blankImage(7, 112);
        }
    }

    public static void drawRegion(Graphics g, int image, int srcY, int w, int h, int x, int y, int anchor) {
        g.drawRegion(images[image], 0, srcY, w, h, 0, x, y, anchor);
    }

    /** A frame of colour c1 with a spark of colour c2 running round it; offset 0..46 is once round. */
    public static void drawSparkle(Graphics g, int x, int y, int w, int h, int offset, int c1, int c2) {
        g.setColor(c1);
        g.drawRect(x, y, w - 1, h - 1);
        int p = offset * 2 * (w + h) / 47;
        int sx = p < w ? x + p : p < w + h ? x + w - 1 : p < 2 * w + h ? x + 2 * w + h - 1 - p : x;
        int sy = p < w ? y : p < w + h ? y + p - w : p < 2 * w + h ? y + h - 1 : y + 2 * (w + h) - 1 - p;
        g.setColor(c2);
        g.fillRect(sx - 1, sy - 1, 2, 2);
    }

    /** The blinking bubbles: 39 x 24 each. */
    public static Image getBlinkImage() {
        return blink;
    }

    /** An equipment piece of this type (0 helmet, 1 armor, 2 weapon, 3 shield, 4 boots); the art of every id is blank. */
    public static Part getPart(int type, short id) {
        if (parts[type] == null) {
            parts[type] = new Part(blankImage(8 * Part.W, 4 * Part.H));
        }
        return parts[type];
    }

    public static Product getProduct(int productId) {
        return (Product) products.get(new Integer(productId));
    }

    /** The held item of a kind of fighter, its sprite id and variant: cells up to 64 x 40. */
    public static ImageHolder getWeaponSprite(byte kind, int spriteId, byte variant) {
        Integer key = new Integer(kind * 100 + spriteId * 10 + variant);
        ImageHolder h = (ImageHolder) weapons.get(key);
        if (h == null) {
            h = new ImageHolder(blankImage(64, 40));
            weapons.put(key, h);
        }
        return h;
    }

    /** An image from the bytes the server sent (PNG); null when they are not one. */
    public static Image loadImage(byte[] bytes) {
        try {
            return Image.createImage(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }

    /** Reads a sprite's record the client carries (resource /spriteN), if it has it. */
    public static void loadSprite(short id) {
        InputStream in = Draw.class.getResourceAsStream("/sprite" + id);
        if (in != null) {
            try {
                spriteInfos[id] = SpriteInfo.read(new DataInputStream(in));
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** The swing of held items of this slot and row: four steps of 24 x 24 cells, a row per direction. */
    public static void loadWeaponAnim(int slot, byte row) {
        WeaponAnim a = new WeaponAnim();
        a.image = blankImage(4 * 24, 4 * 24);
        a.srcX = new int[4][Animator.STEPS];
        a.srcY = new int[4][Animator.STEPS];
        a.width = new int[4][Animator.STEPS];
        a.height = new int[4][Animator.STEPS];
        a.offsetX = new int[4][Animator.STEPS];
        a.offsetY = new int[4][Animator.STEPS];
        for (int d = 0; d < 4; d++) {
            for (int s = 0; s < Animator.STEPS; s++) {
                a.srcX[d][s] = s * 24;
                a.srcY[d][s] = d * 24;
                a.width[d][s] = 24;
                a.height[d][s] = 24;
                a.offsetX[d][s] = -12;
                a.offsetY[d][s] = -28;
            }
        }
        weaponAnims[slot][row] = a;
    }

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
    public static String getMapName(int mapId) {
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
