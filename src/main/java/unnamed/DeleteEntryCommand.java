package unnamed;

/** The delete was confirmed: the server removes the selected entry and sends the list again. */
public class DeleteEntryCommand implements Action {
    private final ConfirmDeleteCommand confirm;

    public DeleteEntryCommand(ConfirmDeleteCommand confirm) {
        this.confirm = confirm;
    }

    public void execute() {
        MapObject entry = (MapObject) this.confirm.list.items.elementAt(ItemListScreen.selectedIndex);
        Session.getInstance().deleteEntry(entry.id);
    }
}
