package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/** The effects on the map that belong to no creature: arrows and missiles in flight, landed arrows, spawned animations. */
public final class Effects {
    public static Vector flying = new Vector();
    public static Vector landed = new Vector();
    /** TimedAnimations played once at a spot. */
    static Vector spawned = new Vector();

    /** Plays the animation kind at (x, y) for a second. */
    public static void spawn(int x, int y, int kind) {
        TimedAnimation a = new TimedAnimation(kind, x, y);
        a.setDuration(1);
        spawned.addElement(a);
    }

    /** Each frame; arrows and missiles move themselves from list to list, so copies are walked. */
    public static void update() {
        Vector[] lists = {flying, landed};
        for (int l = 0; l < 2; l++) {
            Sprite[] sprites;
            synchronized (lists[l]) {
                sprites = new Sprite[lists[l].size()];
                lists[l].copyInto(sprites);
            }
            for (int i = 0; i < sprites.length; i++) {
                sprites[i].update();
            }
        }
        for (int i = spawned.size() - 1; i >= 0; i--) {
            TimedAnimation a = (TimedAnimation) spawned.elementAt(i);
            a.update();
            if (a.finished) {
                spawned.removeElementAt(i);
            }
        }
    }

    public static void paint(Graphics g) {
        for (int i = 0; i < landed.size(); i++) {
            ((Sprite) landed.elementAt(i)).draw(g);
        }
        for (int i = 0; i < flying.size(); i++) {
            ((Sprite) flying.elementAt(i)).draw(g);
        }
        for (int i = 0; i < spawned.size(); i++) {
            ((Entity) spawned.elementAt(i)).draw(g);
        }
    }
}
