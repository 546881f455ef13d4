package unnamed;

/**
 * The game's hidden labels. Their plain text is not decoded here: each comes out as a placeholder
 * label that tells the entries apart by their code length and sum.
 */
public final class TextDecoder {
    public static String decode(int[] codes) {
        int sum = 0;
        for (int i = 0; i < codes.length; i++) {
            sum += codes[i];
        }
        return "[" + codes.length + "-" + (sum % 1000) + "]";
    }

    /** The labels built from decoded texts change with the settings: the current screen builds them again. */
    public static void refresh() {
        Display.refresh();
    }
}
