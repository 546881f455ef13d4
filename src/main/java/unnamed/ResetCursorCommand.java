/*
 * Action that shows the inventory screen, then zeroes the channel screen's line count and
 * selection.
 */
package unnamed;

final class ResetCursorCommand implements Action {
    private WorldChannelScreen cursor;

    ResetCursorCommand(WorldChannelScreen cursor) {
        this.cursor = cursor;
    }

    public final void execute() {
        Display.inventoryScreen.show();
        this.cursor.totalLines = 0;
        this.cursor.selected = 0;
    }
}
