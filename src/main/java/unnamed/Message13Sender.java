/*
 * Action that sends message 13 with the item's id via the Session.
 */
package unnamed;

final class Message13Sender implements Action {
	private final Item item;

	Message13Sender(Item item)
	{
		this.item = item;
	}

	public final void execute()
	{
		Session.getInstance().sendAction(13, this.item.id);
	}
}
