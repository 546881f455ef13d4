/*
 * A button that draws, in place of its label, the monster image found by using the item's id as an
 * index into MonsterData.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class ItemButton extends Button {
   private final Item item;

   ItemButton(String label, Action action, Item item) {
      super(label, action);
      this.item = item;
   }

   public final void paint(Graphics g, int x, int y) {
      ImageDrawer.instance.draw(MonsterData.monsters[this.item.itemId].imageId, x, y, 0, 3, g);
   }
}
