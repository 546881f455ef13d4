/*
 * Animates an arrow that falls from above and to the right of a target point, then plays a short
 * landing animation before it is dropped. The constructor aims it at the target, update moves it
 * along that fixed angle with growing speed and moves it from the Effects flying list to the
 * landed list on arrival, and paint picks the sprite row from the landing tick count.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class Arrow extends Sprite {
   private ImageHolder sprite;
   private int angle;
   private int targetX;
   private int targetY;
   private byte landedTicks;
   private boolean landed;
   private byte speed;

   public Arrow(ImageHolder sprite, int targetX, int targetY) {
      super();
      this.sprite = sprite;
      this.angle = 0;
      this.landedTicks = 0;
      this.speed = 10;
      // The aim point is lifted 10 pixels, and the start is 50 right of and 150 above that lifted
      // point.
      targetY -= 10;
      this.targetX = targetX;
      this.targetY = targetY;
      this.x = targetX + 50;
      this.y = targetY - 150;
      this.speed = (byte)(5 + Draw.random(10));
      this.angle = MathUtil.angle(targetX - this.x, -(targetY - this.y));
   }

   public final void update() {
      if (!this.landed) {
         // Shifting right by 10 divides the speed-times-cosine product by 1024; y is negated
         // because screen y grows downward.
         int dx = this.speed * MathUtil.cos(this.angle) >> 10;
         int dy = -(this.speed * MathUtil.sin(this.angle)) >> 10;
         this.speed = (byte)(this.speed + 2);
         this.x += dx;
         this.y += dy;
         if (MathUtil.distance(this.x, this.y, this.targetX, this.targetY) <= 20) {
            this.y = this.targetY;
            this.landedTicks = 4;
            this.landed = true;
            Effects.landed.addElement(this);
            Effects.flying.removeElement(this);
         }

      } else {
         ++this.landedTicks;
         // Ticks start at 4 on landing, so the arrow stays on the landed list for 8 more updates.
         if (this.landedTicks >= 12) {
            Effects.landed.removeElement(this);
         }

      }
   }

   public final void paint(Graphics g) {
      // The row is landedTicks / 3: row 0 while flying, then rows 1 to 3 for ticks 4 to 11; anchor
      // 3 centres the 13 by 15 frame on x, y.
      g.drawRegion(this.sprite.image, 0, 15 * (this.landedTicks / 3), 13, 15, 0, this.x, this.y, 3);
   }
}
