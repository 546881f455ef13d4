/*
 * Handles a buy request from an item grid. It finds the selected ware and refuses with a tooltip
 * when the held total would reach 999 or the price exceeds the player's gold. Otherwise it opens a
 * quantity input dialog whose SetQuantityAction receives this action, the item's list index and
 * the unit price.
 */
package unnamed;

final class BuyQuantityAction implements Action {
   final ItemGridScreen panel;

   BuyQuantityAction(ItemGridScreen panel) {
      super();
      this.panel = panel;
   }

   public final void execute() {
      this.panel.awaitingConfirm = false;
      if (ItemGridScreen.isLocked(this.panel)) {
         return;
      } else {
         Item item = (Item)GameClient.game.wares.elementAt(this.panel.selectedIndex);
         short count = 0;
         int index = -1;
         // Looks for an entry with the same item id; on a match, count takes the selected ware's
         // count, not the matched entry's count.
         if (this.panel.items.size() > 0) {
            int size = this.panel.items.size();

            for(int i = 0; i < size; ++i) {
               if (((Item)this.panel.items.elementAt(i)).itemId == item.itemId) {
                  count = item.count;
                  index = i;
                  break;
               }
            }
         }

         // An unlisted item takes the next index, and is appended only when the buy goes on.
         if (index == -1) {
            index = this.panel.items.size();
         }

         short price;
         // Tooltips sit at the selected cell, 18 pixels per column and row: index 7 with 5 columns
         // gives x 36, y 18.
         if (count + GameClient.game.player.itemCounts[item.itemId] >= 999) {
            ItemGridScreen.showTooltip(this.panel, "MAX: 999", this.panel.selectedIndex % this.panel.columns * 18, this.panel.selectedIndex / this.panel.columns * 18);
         } else if ((price = Draw.itemPrices[item.itemId].price) > GameClient.game.player.gold) {
            ItemGridScreen.showTooltip(this.panel, "H\u1ebft ti\u1ec1n", this.panel.selectedIndex % this.panel.columns * 18, this.panel.selectedIndex / this.panel.columns * 18);
         } else {
            if (index == this.panel.items.size()) {
               this.panel.items.addElement(item);
            }
            // Setting currentScreen after showInput makes the dialog the active screen.
            Display.dialog.showInput("S\u1ed1 l\u01b0\u1ee3ng: ", new SetQuantityAction(this, index, price), 1, 10, true);
            Display.currentScreen = Display.dialog;
         }
      }
   }
}
