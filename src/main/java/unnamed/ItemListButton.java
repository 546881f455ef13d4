/*
 * A button that draws the item's icon image in place of its label, through the shared ImageDrawer
 * instance.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class ItemListButton extends Button {
   private final Item item;

   ItemListButton(String label, Action action, Item item) {
      super(label, action);
      this.item = item;
   }

   public final void paint(Graphics g, int x, int y) {
      ImageDrawer.instance.draw(this.item.iconId, x, y, 0, 3, g);
   }
}
