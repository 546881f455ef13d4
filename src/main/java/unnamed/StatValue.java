package unnamed;

/** A named stat of a player (hp, mp, bp, sp) and its value. */
public class StatValue {
    public String name;
    public int value;

    StatValue(String name, int value) {
        this.name = name;
        this.value = value;
    }
}
