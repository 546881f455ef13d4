/*
 * Executing this action clears Display.pendingTarget.
 */
package unnamed;

final class ResetSlotAction implements Action {

    public final void execute() {
        Display.pendingTarget = null;
    }
}
