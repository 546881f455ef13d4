package unnamed;

import java.util.Vector;

/** What a waiting monster does each tick: close in on what it is attached to, or walk its path. */
public class Behavior {
    private final int range;
    private final int step;
    private Vector path;
    private int next;

    Behavior(int range, int step) {
        this.range = range;
        this.step = step;
    }

    public void setPath(Vector path) {
        this.path = path;
        this.next = 0;
    }

    /** Moves the creature a step and sets its target, where it walks once the wait is over. */
    public void apply(Creature c) {
        int tx;
        int ty;
        if (this.path != null && this.path.size() > 0) {
            ShortPair p = (ShortPair) this.path.elementAt(this.next);
            if (c.x == p.first && c.y == p.second) {
                this.next = (this.next + 1) % this.path.size();
                p = (ShortPair) this.path.elementAt(this.next);
            }
            tx = p.first;
            ty = p.second;
        } else if (c.attachTarget != null) {
            tx = c.attachTarget.x + (c.x < c.attachTarget.x ? -this.range : this.range);
            ty = c.attachTarget.y;
        } else {
            return;
        }
        c.targetX = (short) tx;
        c.targetY = (short) ty;
        c.x += clamp(tx - c.x);
        c.y += clamp(ty - c.y);
    }

    private int clamp(int d) {
        return d > this.step ? this.step : d < -this.step ? -this.step : d;
    }
}
