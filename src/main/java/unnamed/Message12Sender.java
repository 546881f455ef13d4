package unnamed;

/**
 * Action that sends message 12 with the wrapped item's id through the shared session.
 */
final class Message12Sender implements Action {
	private final Item session;

	Message12Sender(Item session)
	{
		this.session = session;
	}

	public final void execute()
	{
		Session.getInstance().send(12, this.session.id);
	}
}
