/*
 * Action that redraws the display by calling Display.flushScreen once.
 */
package unnamed;

final class FlushScreenAction implements Action {
    public final void execute() {
        Display.flushScreen();
    }
}
