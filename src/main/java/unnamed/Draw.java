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

    public static Product[] itemPrices;
    public static void drawMonster(Graphics a0, int a1, int a2, int a3, int a4) {}
    public static IconEntry getIcon(byte a0) {return null;}
    public static IconEntry getItem(byte a0) {return null;}
    public static ItemData getItemData(int a0) {return null;}
    public static String getItemInfo(int a0) {return null;}
    public static ItemData getItemInfo(short a0) {return null;}
    public static Item getItemSlot(int a0) {return null;}
    public static String getLabel(int a0) {return null;}
}
