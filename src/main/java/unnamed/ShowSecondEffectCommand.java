/*
 * Action that shows an effect using the controller's counter, read at run time, the label for its
 * index and 500.
 */
package unnamed;

final class ShowSecondEffectCommand implements Action {

	private GameController screen;
	private final int index;

	public final void execute() {
        GameController.showEffect(screen.counter, Draw.getLabel(index), 500);
	}

	ShowSecondEffectCommand(GameController screen, int index) {
		this.screen = screen;
		this.index = index;
	}
}
