/*
 * Completes a shop purchase: subtracts the product's price from the player's gold, adds the item
 * to the shop grid's item list, and shows a fixed purchase message.
 */
package unnamed;

final class BuyItemAction implements Action {
   private Shop shop;
   private final Product product;
   private final Item item;

   BuyItemAction(Shop shop, Product product, Item item) {
      super();
      this.shop = shop;
      this.product = product;
      this.item = item;
   }

   public final void execute() {
      GameClient.game.player.gold -= this.product.price;
      this.shop.grid.items.addElement(this.item);
      Display.showMessage("\u0110\u00e3 mua. M\u00f3n \u0111\u1ed3 \u0111ang \u1edf trong h\u00e0nh trang.", false);
   }
}
