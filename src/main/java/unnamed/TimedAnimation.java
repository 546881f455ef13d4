/*
 * An Entity animation that cycles its frames and marks itself finished once its deadline passes.
 */
package unnamed;

public final class TimedAnimation extends Entity {
  private int duration = -1;
  public long deadline = 0;

  public TimedAnimation(int kind, int x, int y) {
    super(kind, x, y);

    // With a deadline of 0, the first update finishes the animation unless setDuration runs first.
    this.deadline = 0;
  }

  public final void setDuration(int duration) {
    this.duration = duration;

    // Duration is in seconds, so 5 sets the deadline 5000 ms ahead.
    this.deadline = System.currentTimeMillis() + this.duration * 1000;

    if (this.duration <= 0)
      this.finished = true;
  }

  public final boolean isActiveState() {
    int id = this.animationId;

    // True only for animation ids 20, 22, 23, 24, 25 and 27.
    return !(id != 20 && id != 22 && id != 23 && id != 24 && id != 25 && id != 27);
  }

  public final void update() {
    // Frames advance on every second display frame and wrap at the set's length.
    if (Display.frameCount % 2 == 0)
      this.frame = (this.frame + 1) % Entity.frameSets[this.animationId].length;

    if (System.currentTimeMillis() > this.deadline)
      this.finished = true;
  }

  public final void setPosition(int x, int y) {
    this.x = x;
    this.y = y;
  }
}
