/*
 * Action that drops the current dialog by setting the shared Display dialog to null.
 */
package unnamed;

final class ClearDialogCommand implements Action {

	public final void execute() {
		Display.dialog = null;
	}
}
