package unnamed;

import java.util.Vector;

/** The hero's tables that the world fills: worn equipment, extra items, item infos, and the monsters' records. */
public class MonsterData {
    /** The hero's worn equipment (Equipment). */
    public static Vector equipmentList = new Vector();
    public static Vector extraItems = new Vector();
    /** ItemInfo records of the hero's bag. */
    public static Vector itemInfos = new Vector();
    /** A record for each monster sprite id, its image id (ImageDrawer) with it. */
    public static ItemData[] monsters = new ItemData[Draw.SPRITES];
}
