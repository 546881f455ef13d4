/*
 * Action that shows the shared inventory screen again when run.
 */
package unnamed;

final class ReloadCommand
implements Action {

    public final void execute() {
        Display.inventoryScreen.show();
    }

}
