package unnamed;

final class SelectNextCommand implements Action {

	private ItemListScreen list;

	public final void execute() {
        Display.refresh();
        // Mode 1 sends the selected creature's targetId instead of the mode, so items must hold
        // Player in that mode.
        if (ItemListScreen.getMode(list) == 1) {
            Player selectedCreature = (Player) list.items.elementAt(ItemListScreen.selectedIndex);
            // The counter is pre-incremented, so every request, in either branch, carries a new
            // value.
            Session.getInstance().sendSelection(selectedCreature.targetId, ++list.counter);
            return;
        }

        Session.getInstance().sendListAction(ItemListScreen.getMode(list), ++list.counter);
	}

	SelectNextCommand(ItemListScreen list) {
		this.list = list;
	}
}
