/*
 * Starts a quantity prompt for the selected ware. After a refresh and a lock check, it looks the
 * ware up in Equipment. Unless no entry exists and the player is full, it opens a numeric input
 * whose BuyQuantityInput gets this action, the item template, the ware and the equipment index.
 */
package unnamed;

final class SelectItemQuantityAction implements Action {
   final ItemGridScreen panel;

   SelectItemQuantityAction(ItemGridScreen panel) {
      super();
      this.panel = panel;
   }

   public final void execute() {
      this.panel.refresh();
      if (ItemGridScreen.isLocked(this.panel)) {
         return;
      } else {
         Item slot = (Item)GameClient.game.wares.elementAt(this.panel.selectedIndex);
         boolean equipped = false;
         int equipIndex = 0;
         Equipment equipment;
         // equipIndex stays 0 when no entry is found.
         if ((equipment = Equipment.find(slot.itemId)) != null) {
            equipIndex = equipment.index;
            equipped = true;
         }

         // A ware with an Equipment entry skips the full check; otherwise a full player gets a
         // tooltip at the selected cell.
         if (!equipped && GameClient.game.player.isFull()) {
            ItemGridScreen.showTooltip(this.panel, "H\u00e0nh trang \u0111\u00e3 \u0111\u1ea7y", this.panel.selectedIndex % this.panel.columns * 18, this.panel.selectedIndex / this.panel.columns * 18);
         } else {
            Item template = Draw.getItemSlot(slot.itemId);
            Display.dialog.showInput("S\u1ed1 l\u01b0\u1ee3ng: ", new BuyQuantityInput(this, template, slot, equipIndex), 1, 4, true);
            Display.currentScreen = Display.dialog;
         }
      }
   }
}
