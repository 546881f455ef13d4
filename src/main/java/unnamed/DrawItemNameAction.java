/*
 * Shows the item's name as a tooltip at the grid cell of the panel's selected index, 18 pixels per
 * column and row.
 */
package unnamed;

final class DrawItemNameAction implements Action {
   private ItemGridScreen panel;
   private final Item item;

   DrawItemNameAction(ItemGridScreen panel, Item item) {
      super();
      this.panel = panel;
      this.item = item;
   }

   public final void execute() {
      ItemGridScreen.showTooltip(this.panel, this.item.getName(), this.panel.selectedIndex % this.panel.columns * 18, this.panel.selectedIndex / this.panel.columns * 18);
   }
}
