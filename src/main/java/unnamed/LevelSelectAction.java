/*
 * Stores the chosen level for one of two slots in static arrays shared by all instances: a level
 * above 0 enables the slot, the multiplier comes from priceTable, and the level is recorded before
 * text refreshes.
 */
package unnamed;

final class LevelSelectAction
        implements Action {

    public final void execute() {
        if (level > 0)
            enabled[slot] = true;
        else
            enabled[slot] = false;
        // For example, slot 0 at level 2 gets multiplier 50, and slot 1 at level 3 gets 3.
        multipliers[slot] = priceTable[slot][level];
        selected[slot] = level;
        TextDecoder.refresh();
    }

    public static boolean enabled[] = new boolean[2];
    public static int multipliers[] = new int[]{1, 1};
    private byte priceTable[][] = {
            new byte[]{1, 10, 50, 100}, new byte[]{1, 1, 2, 3}
    };
    public static int selected[] = new int[2];
    private int level;
    private int slot;

    public LevelSelectAction(int slot, int level) {
        this.level = level;
        this.slot = slot;
    }
}
