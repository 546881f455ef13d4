package unnamed;

/** The sale is confirmed: the selected item of the bag is offered at the typed price. */
public class PriceInputCallback implements Action {
    public void execute() {
        ItemGridScreen grid = (ItemGridScreen) Display.dialog;
        Item item = grid.itemAt(grid.selectedIndex);
        Session.getInstance().sell(item.id, grid.selectedIndex, Integer.parseInt(grid.valueField.getText()));
    }
}
