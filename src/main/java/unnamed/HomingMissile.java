/*
 * Flies a projectile toward an actor, re-aiming on every update so it follows the target as it
 * moves. On reaching the target it spawns an effect there and removes itself from the Effects
 * flying list.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class HomingMissile extends Sprite {
   private Actor target;
   private int angle;
   private int frame;

   public HomingMissile(Actor target, int x, int y) {
      super();
      this.target = target;
      this.x = x;
      this.y = y;
   }

   public final void update() {
      // The angle comes from the target's current position, and each step moves 10 units along it
      // after the table-angle conversion.
      this.angle = MathUtil.angle(this.target.x - this.x, -(this.target.y - this.y));
      int dx = 10 * MathUtil.cos(MathUtil.toTableAngle(this.angle)) >> 10;
      int dy = -(10 * MathUtil.sin(MathUtil.toTableAngle(this.angle))) >> 10;
      this.x += dx;
      this.y += dy;
      // Within 20 pixels, the effect spawns 10 pixels above the target with argument 30.
      if (MathUtil.distance(this.x, this.y, this.target.x, this.target.y) <= 20) {
         Effects.spawn(this.target.x, this.target.y - 10, 30);
         Effects.flying.removeElement(this);
      }

   }

   public final void paint(Graphics g) {
      Draw.drawRegion(g, 19, this.frame % 3 * 14, 25, 14, this.x, this.y, 3);
      // The frame advances once per paint, so the three-step animation runs at the paint rate.
      ++this.frame;
   }
}
