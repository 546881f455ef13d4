package unnamed;

/**
 * Reads screen.counter when run, so later changes to the counter are used; it behaves like
 * DelayedSendCommand.
 */
final class ScheduledSendCommand implements Action {

	private GameController screen;
	private final int index;

	public final void execute() {
        GameController.showEffect(this.screen.counter, Draw.getLabel(this.index), 500);
	}

	ScheduledSendCommand(GameController screen, int index) {
		this.screen = screen;
		this.index = index;
	}
}
