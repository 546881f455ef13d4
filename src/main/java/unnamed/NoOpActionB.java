/*
 * Action whose execute does nothing.
 */
package unnamed;

final class NoOpActionB implements Action {
    public final void execute() {}
}
