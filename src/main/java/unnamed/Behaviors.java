package unnamed;

/** Makes the behaviors that run while a monster waits (state 3). */
public class Behaviors {
    /** Edges towards the creature it is attached to, by step pixels, until range pixels off. */
    public static Behavior create(int range, int step) {
        return new Behavior(range, step);
    }

    /** Walks a path of points (ShortPair) given later by setPath, one after the other. */
    public static Behavior createPath() {
        return new Behavior(0, 2);
    }
}
