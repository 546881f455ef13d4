/*
 * Selects entry 1 on the owning controller's state, then resets the display.
 */
package unnamed;

final class ResetStateAction implements Action {

    public final void execute() {
        owner.state.select(1);
        Display.reset();
    }

    private GameController owner;

    ResetStateAction(GameController controller) {
        owner = controller;
    }
}
