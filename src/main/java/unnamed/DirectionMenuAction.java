/*
 * Opens a menu of direction-labelled entries for one place, each bound to a RegionAction that gets
 * its label and the whole coordinate array.
 */
package unnamed;

import java.util.Vector;

final class DirectionMenuAction implements Action {
   private String placeName;
   private String[] direction;
   private short[] coords;

   public final void execute() {
      Vector items = new Vector();

      // Each triple of coords yields one button; 9 values give the plain place name, then prefixes
      // 1 and 2 before it. 18 or more values would index past the five prefixes.
      for(int i = 0; i < this.coords.length / 3; ++i) {
         String label;
         items.addElement(new Button(label = (new StringBuffer(String.valueOf(this.direction[i]))).append(String.valueOf(this.placeName)).toString(), new RegionAction(label, this.coords)));
      }

      Display.menu.showMenu(items, 3);
   }

   public DirectionMenuAction(String placeName, short[] coords) {
      super();
      this.direction = new String[]{new String(), "\u0110\u00f4ng ", "T\u00e2y ", "Nam ", "B\u1eafc "};
      this.placeName = placeName;
      this.coords = coords;
   }
}
