package unnamed;

/**
 * Reads screen.counter when run, so later changes to the counter are used; it behaves like
 * ShowSecondEffectCommand.
 */
final class ShowFirstEffectCommand implements Action {

	private GameController screen;
	private final int index;

	public final void execute() {
        GameController.showEffect(this.screen.counter, Draw.getLabel(this.index), 500);
	}

	ShowFirstEffectCommand(GameController screen, int index) {
		this.screen = screen;
		this.index = index;
	}
}
