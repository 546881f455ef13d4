/*
 * Action that calls activate on the text field given at construction.
 */
package unnamed;

final class ActivateFieldCommand implements Action {

	private TextField field;

	public final void execute() {
		this.field.activate();
	}

	ActivateFieldCommand(TextField field) {
		this.field = field;
	}
}
