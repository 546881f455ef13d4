package unnamed;

import javax.microedition.lcdui.Graphics;

/** A creature of the world: the base of monsters (Creature) and players (Player). */
public class Actor extends MapObject {
    public Object currentTarget;
    public short direction;
    public int elevation;
    public int extraOffsetY;
    public long flashUntil;
    public int floatY;
    public byte frame;
    public long gold;
    public int gravity;
    public int health;
    public int height;
    public boolean hidden;
    public int hitHeight;
    public int hitTimer;
    public int hitWidth;
    public int hp;
    public int hpDelay;
    /** -1: none. */
    public int iconId = -1;
    public int injury;
    public int[] itemCounts;
    public int maxHealth;
    public int mode;
    public int mountOffsetY;
    public int offsetFlag;
    public int offsetIndex;
    public int offsetX;
    public int offsetY;
    public int pivotX;
    public int pivotY;
    public int poisonDamage;
    public int poisonInterval;
    /** Seconds left of the poison budget. */
    public int poisonRemaining = 36;
    public long poisonTickTime;
    public int radius;
    public int rank;
    public boolean removed;
    public int speed;
    public int state;
    public boolean statusActive;
    public long statusEndTime;
    public int statusIconId;
    public int targetHp;
    public int variant;
    public int width;
    public Actor() {}

    /** The hop of a knock-back: up by gravity, which grows each frame until it lands. */
    public void advance() {
        if (this.elevation != 0 || this.gravity != 0) {
            this.elevation += this.gravity++;
            if (this.elevation >= 0) {
                this.elevation = 0;
                this.gravity = 0;
            }
        }
    }

    /** The last layer over a creature; the kinds that have a label draw it. */
    public void drawLabel(Graphics g) {
    }

    public int getDisplayIcon() {
        return this.iconId;
    }
    /** The price of the i-th item of the trade on offer (GameController.pendingOffer); 0 when none. */
    public int getPrice(int i) {
        Item[] offer = Display.world == null ? null : (Item[]) Display.world.pendingOffer;
        return offer == null || i >= offer.length ? 0 : offer[i].price;
    }

    /** The creature's own drawing; the world draws through render. */
    public void paint(Graphics g) {
    }

    public void render(Graphics g) {
        paint(g);
        drawLabel(g);
    }

    /** Each frame: a creature that was hit shakes while its hit timer runs. */
    public void update() {
        this.offsetX = 0;
        this.offsetY = 0;
        if (this.hitTimer > 0) {
            this.offsetX = Draw.random(2) - 1;
            this.offsetY = Draw.random(2) - 1;
        }
    }
}
