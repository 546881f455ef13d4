package unnamed;

/** Where a monster stands and how it is: sent by the server when it appears. */
public class SpawnData {
    public short spriteId;
    public short x;
    public short y;
    public int health;
    public int offsetIndex;
    public int team;
    public int variant;
}
