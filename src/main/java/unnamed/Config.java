package unnamed;

/** Settings of the play. */
public class Config {
    /** Simple mode: no mounts and no name labels. */
    public static boolean simpleMode;
}
