package unnamed;

/** A piece the hero wears: its item, its place among the worn pieces, its level. */
public class Equipment {
    public int itemId;
    public int index;
    public int level;

    /** The worn piece of this item, or null when it is not worn. */
    public static Equipment find(int itemId) {
        for (int i = 0; i < MonsterData.equipmentList.size(); i++) {
            Equipment e = (Equipment) MonsterData.equipmentList.elementAt(i);
            if (e.itemId == itemId) {
                return e;
            }
        }
        return null;
    }
}
