/*
 * Action that calls refresh on the item list screen given at construction.
 */
package unnamed;

final class ClearListCommand implements Action {

	private ItemListScreen list;

	public final void execute() {
		this.list.refresh();
	}

    ClearListCommand(ItemListScreen list) {
        this.list = list;
    }
}
