package unnamed;

import java.util.*;
import javax.microedition.lcdui.*;
import java.io.*;
import game.GameMidlet;

public class Game extends Player {
    public Vector animations;
    public Object currentTarget;
    public short direction;
    public int elevation;
    public int extraOffsetY;
    public long flashUntil;
    public int floatY;
    public byte frame;
    public long gold;
    public int gravity;
    public short heading;
    public int health;
    public int height;
    public boolean hidden;
    public int hitHeight;
    public int hitTimer;
    public int hitWidth;
    public int hp;
    public int hpDelay;
    public int iconId;
    public int injury;
    public int[] itemCounts;
    public int maxHealth;
    public int mode;
    public int mountOffsetY;
    public int offsetFlag;
    public int offsetIndex;
    public int offsetX;
    public int offsetY;
    public int phase;
    public int pivotX;
    public int pivotY;
    public int poisonDamage;
    public int poisonInterval;
    public int poisonRemaining;
    public long poisonTickTime;
    public int positionX;
    public int positionY;
    public int radius;
    public static Random random;
    public int rank;
    public boolean removed;
    public int speed;
    public int stance;
    public int state;
    public boolean statusActive;
    public long statusEndTime;
    public int statusIconId;
    public int targetHp;
    public int variant;
    public int walkState;
    public int width;
    public Game() {}
    public void advance() {}
    public void drawLabel(Graphics a0) {}
    public int getDisplayIcon() {return 0;}
    /** The price of the i-th item of the trade on offer (GameController.pendingOffer); 0 when none. */
    public int getPrice(int i) {
        Item[] offer = Display.world == null ? null : (Item[]) Display.world.pendingOffer;
        return offer == null || i >= offer.length ? 0 : offer[i].price;
    }
    public boolean isInventoryFull() {return false;}
    public void paint(Graphics a0) {}
    public void render(Graphics a0) {}
    public void update() {}
}
