/*
 * Executing this action opens the Menu given at construction.
 */
package unnamed;

final class RunCallbackAction implements Action {

    public final void execute() {
        target.open();
    }

    private Menu target;

    RunCallbackAction(Menu menu) {
        target = menu;
    }
}
