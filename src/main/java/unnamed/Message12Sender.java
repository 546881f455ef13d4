/*
 * Action that sends message 12 with the item's id via the Session.
 */
package unnamed;

final class Message12Sender implements Action {
	private final Item item;

	Message12Sender(Item item)
	{
		this.item = item;
	}

	public final void execute()
	{
		Session.getInstance().sendAction(12, this.item.id);
	}
}
