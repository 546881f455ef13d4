/*
 * Action that asks for confirmation before deleting an entry, unless the list is empty.
 */
package unnamed;

final class ConfirmDeleteCommand implements Action {
    final ItemListScreen list;

    public final void execute() {
        if (list.items.size() == 0) {
            Display.showMessage("Danh sách trống");
            return;
        }
        // The delete command is given this object, and reaches the list through the
        // package-visible field.
        Display.showConfirm("Bạn có muốn xóa người này không ?", new DeleteEntryCommand(this));
    }

    ConfirmDeleteCommand(ItemListScreen list) {
        this.list = list;
    }
}
