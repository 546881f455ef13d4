/*
 * Action that clears Display.pendingTarget, leaving no target pending.
 */
package unnamed;

final class ClearBangStateB implements Action {
    public final void execute() {
        Display.pendingTarget = null;
    }
}
