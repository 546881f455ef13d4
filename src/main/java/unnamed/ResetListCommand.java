/*
 * Action that runs the list's own command first, then empties its items and reloads the list.
 */
package unnamed;

final class ResetListCommand implements Action {

	private ItemListScreen list;

	public final void execute() {
		ItemListScreen.getCommand(this.list).execute();
		this.list.items.removeAllElements();
		ItemListScreen.reload(this.list);
	}

	ResetListCommand(ItemListScreen list) {
		this.list = list;
	}
}
