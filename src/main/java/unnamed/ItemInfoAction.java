/*
 * Shows a tooltip with the item's padded id, name and price at the given slot's cell. Currency 0
 * picks one suffix, and any other value picks the other.
 */
package unnamed;

final class ItemInfoAction implements Action {
   private ItemGridScreen panel;
   private final Item item;
   private final int slot;

   ItemInfoAction(ItemGridScreen panel, Item item, int slot) {
      super();
      this.panel = panel;
      this.item = item;
      this.slot = slot;
   }

   public final void execute() {
      String text = (new StringBuffer(String.valueOf(Item.pad(this.item.id, "0")))).append(Item.pad(this.item.name, "0")).append(Item.pad((new StringBuffer("Gi\u00e1: ")).append(this.item.price).append(this.item.currency == 0 ? " xu" : " l\u01b0\u1ee3ng").toString(), "0")).toString();
      // The position uses slot, not the selected index: slot 12 with 5 columns gives x 36, y 36.
      ItemGridScreen.showTooltip(this.panel, text, this.slot % this.panel.columns * 18, this.slot / this.panel.columns * 18);
   }
}
