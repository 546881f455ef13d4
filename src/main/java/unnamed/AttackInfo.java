package unnamed;

/** An attack: its points and the frames it stays open. */
public class AttackInfo {
    public int points;
    public byte window;

    AttackInfo(int points, byte window) {
        this.points = points;
        this.window = window;
    }
}
