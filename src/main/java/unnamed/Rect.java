/*
 * Holds the four edges of a rectangle as public integer fields.
 */
package unnamed;

public class Rect {
   public int left;
   public int top;
   public int right;
   public int bottom;
}
