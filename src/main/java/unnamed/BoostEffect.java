/*
 * A shaking overlay drawn around (x, y). In state 5 it drifts by a decaying velocity, spawns a
 * world effect partway through, then removes itself and clears GameController.boost. setHealth
 * starts a 20-update shake that jitters only the two centre pieces in render.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class BoostEffect extends Creature {

    private int offsetX;

    private int offsetY;

    private int timer;

    public final void update() {
        switch (state) {
            case 5:
                frame = 3;
                frameTick++;
                x += velocityX;
                y += velocityY;

                // Shifting halves each velocity every update, e.g. 8, 4, 2, 1, 0; a negative value
                // such as -1 stays -1 because the shift rounds down.
                velocityX >>= 1;

                velocityY >>= 1;

                if (frameTick == 5)
                    Display.world.spawnEffect(x, y);
                // The effect spawns on tick 5, and removal happens on tick 8.
                if (frameTick > 7) {

                    Display.world.sprites.removeElement(this);
                    GameController.boost = null;
                }
                break;

            default:
                break;
        }
        offsetX = 0;
        offsetY = 0;
        if (timer > 0) {
            timer--;
            offsetX = Draw.random(2) - 1;
            offsetY = Draw.random(2) - 1;
        }
    }

    public final void setHealth(int i) {
        super.setHealth(i);
        timer = 20;
    }

    public final void onCollide(MapObject player) {
    }

    public final void render(Graphics g) {
        if (Draw.sheets[spriteId] != null && Draw.sheets[spriteId].image != null) {
            // Anchor 36 is BOTTOM|LEFT. The centre piece is drawn plain left of x and mirrored
            // (transform 2) right of it, and only these two use the shake offset.
            g.drawRegion(Draw.sheets[spriteId].image, 32, 0, 48, 89, 0, x - 48 + offsetX, y + offsetY, 36);
            g.drawRegion(Draw.sheets[spriteId].image, 32, 0, 48, 89, 2, x + offsetX, y + offsetY, 36);
            // The side pieces sit at fixed offsets, each drawn as a plain copy plus a mirror 31
            // pixels to its right.
            g.drawRegion(Draw.sheets[spriteId].image, 0, 9, 32, 76, 0, x - 127 - 48, y, 36);
            g.drawRegion(Draw.sheets[spriteId].image, 0, 9, 32, 76, 2, x - 127 + 31 - 48, y, 36);
            g.drawRegion(Draw.sheets[spriteId].image, 0, 9, 32, 76, 0, x + 161 - 48, y, 36);
            g.drawRegion(Draw.sheets[spriteId].image, 0, 9, 32, 76, 2, x + 161 + 31 - 48, y, 36);
        }
    }
}
