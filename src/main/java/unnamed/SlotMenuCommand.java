/*
 * Builds slot labels, and a four-option menu whose buttons each run a LevelSelectAction for this
 * slot.
 */
package unnamed;

import java.util.Vector;

final class SlotMenuCommand implements Action {

    private int slot;
    public static String buildLabel(int index, String text) {
        // Enabled entries get one prefix and a count suffix, so selected 2 yields prefix + text +
        // "(2)"; disabled entries get another prefix and no suffix.
        return (LevelSelectAction.enabled[index] ? TextDecoder.decode(new int[]{106, 17259, 168, 44}) : TextDecoder.decode(new int[]{128, 17261, 168, 44})).concat(text).concat(LevelSelectAction.enabled[index] ? new StringBuffer().append("(").append(LevelSelectAction.selected[index]).append(")").toString() : "");
    }

    public final void execute() {
        Vector vector = new Vector();
        for (int i = 0; i < 4; ++i) {
            vector.addElement(new Button(new StringBuffer().append(TextDecoder.decode(new int[]{119, 17355, 147, 44})).append(i).toString(), new LevelSelectAction(this.slot, i)));
        }
        Display.menu.showMenu(vector, 3);
    }

    public SlotMenuCommand(int n) {
        this.slot = n;
    }
}
