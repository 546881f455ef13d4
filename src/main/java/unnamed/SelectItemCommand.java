/*
 * Action that passes the list item at the shared selectedIndex to the list's select method.
 */
package unnamed;

final class SelectItemCommand implements Action {

	private ItemListScreen list;

	public final void execute() {
		this.list
				.select(this.list.items
						.elementAt(ItemListScreen.selectedIndex));
	}

	SelectItemCommand(ItemListScreen list) {
		this.list = list;
	}
}
