/*
 * Draws a small image for an entry according to its type: item images for types 3 and 6, a monster
 * for type 4, and an offset image id for type 12. Any other type draws nothing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class RenderEntry {
   public byte type;
   public byte subtype = 1;
   public int itemId;
   public String label;
   public String[] options;

   public final void draw(Graphics g, int x, int y) {
      // Any exception from a lookup or a draw is caught, leaving the entry undrawn.
      try {
         switch(this.type) {
         case 3:
            ImageDrawer.draw(g, Draw.getItemData(this.itemId).imageId, x, y);
            return;
         case 4:
            Draw.drawMonster(g, MonsterData.monsters[this.itemId].imageId, x, y, 3);
            return;
         case 6:
            ImageDrawer.draw(g, (short)Draw.getItemInfo((short)this.itemId).iconId, x, y);
            break;
         default:
            break;
         case 12:
            // Type 12 adds 7500 to the id, so itemId 3 draws image 7503.
            ImageDrawer.draw(g, (short)(this.itemId + 7500), x, y);
         }

      } catch (Exception e) {
         (new StringBuffer(String.valueOf(this.type))).append(" ::::ASD ").append(this.itemId);
      }
   }
}
