package unnamed;

import java.util.Vector;

/** Anything on the map with an id and a position. */
public class MapObject {
    public boolean away;
    /** The TimedAnimations shown on it. */
    public Vector effects = new Vector();
    public boolean flashing;
    public int id;
    public boolean marked;
    public int menuType;
    public Object pendingTarget;
    public int teamId;
    public short x;
    public short y;
}
