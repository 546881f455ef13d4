/*
 * Plain data holder for a character's position, level, items, gold and flags.
 */
package unnamed;

public final class CharacterRecord {
    public short x;
    public short y;
    public byte level;
    public Item[] items;
    public int gold;
    public byte slotIndex;
    public byte enabled = 1;
    public byte dirty = 0;
}
