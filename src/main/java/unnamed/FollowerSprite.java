/*
 * A sprite that trails a leader Player. Each update runs a small state machine (0 resting, 1
 * moving to a point beside the leader, 3 fading out), advances an animation cell from per-kind,
 * per-direction tables, and starts the fade once lifeMinutes have passed since spawnTime. render
 * draws that cell from a vertically stacked sheet found by imageId + 5200, plus a shadow. leader,
 * kind, cellCount, imageId, spawnTime and lifeMinutes are set from outside; update dereferences
 * leader unconditionally, and for kind 4 buildFrames needs kind and cellCount set first.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class FollowerSprite extends Player {

    /**
     * Sentinel 1 means not yet measured. render replaces it with the sheet height divided by
     * cellCount, so a 240-pixel sheet with 8 cells gives 30, and cellCount must be non-zero before
     * the first draw.
     */
    public short frameHeight = 1;

    public short state;

    /**
     * Also a sentinel 1; render replaces it with the full sheet width, since each cell spans the
     * whole width.
     */
    public short frameWidth = 1;

    public byte frameIndex2;

    private byte bobIndex = 0;

    public short targetY2;

    public short cellCount;

    /**
     * Holds the frames used while resting (state 0), indexed by kind, then direction 0 to 3, then
     * frameIndex2. It differs from animTable, the moving frames, only in its kind 1 entries.
     */
    private byte[][][] frameTable;

    public short targetX2;

    private byte flipMode;

    public byte speed = 5;

    public short tailOffset;

    /**
     * Extra step added to speed while the leader is out of reach. It is set to speed / 2, so a
     * speed of 5 gets 2 and each step moves 7 pixels.
     */
    private byte dashBoost;

    public String label;

    public int timer;

    public long spawnTime;

    public byte kind;

    public short yOffset;

    private short direction;

    public Player leader = null;

    public int lifeMinutes;

    public byte frameCell;

    public byte imageId;

    private byte[][][] animTable = {
            {
                    {0, 0, 0, 1, 1, 1, 2, 2, 2, 1, 1, 1},
                    {3, 3, 3, 4, 4, 4, 5, 5, 5, 4, 4, 4},
                    {6, 6, 6, 7, 7, 7, 8, 8, 8, 7, 7, 7},
                    {6, 6, 6, 7, 7, 7, 8, 8, 8, 7, 7, 7}
            },
            {
                    {0, 0, 1, 1, 2, 2, 1, 1, 3, 3},
                    {5, 5, 6, 6, 5, 5, 7, 7},
                    {9, 9, 10, 10, 9, 9, 11, 11},
                    {9, 9, 10, 10, 9, 9, 11, 11}
            },
            {
                    {0, 0, 0, 0, 1, 1, 1, 1},
                    {0, 0, 0, 0, 1, 1, 1, 1},
                    {0, 0, 0, 0, 1, 1, 1, 1},
                    {0, 0, 0, 0, 1, 1, 1, 1}
            },
            {
                    {0, 0, 1, 1},
                    {2, 2, 3, 3},
                    {4, 4, 5, 5},
                    {4, 4, 5, 5}
            },
            {
                    {0, 0, 1, 1},
                    {2, 2, 3, 3},
                    {4, 4, 5, 5},
                    {4, 4, 5, 5}
            }
    };

    /**
     * Vertical bob in pixels, added to the draw y. bobIndex steps through it every second frame
     * except for kind 1, which stays on index 0 and so is always drawn one pixel higher.
     */
    private byte[] bobTable = {-1, 0, 1, 0};

    public FollowerSprite() {
        frameTable = new byte[][][]{{
                new byte[]{0, 0, 0, 1, 1, 1, 2, 2, 2, 1, 1, 1},
                new byte[]{3, 3, 3, 4, 4, 4, 5, 5, 5, 4, 4, 4},
                new byte[]{6, 6, 6, 7, 7, 7, 8, 8, 8, 7, 7, 7},
                new byte[]{6, 6, 6, 7, 7, 7, 8, 8, 8, 7, 7, 7}
        },
                {
                        new byte[]{0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1},
                        new byte[]{4, 4, 4, 4, 4, 4, 5, 5, 5, 5, 5, 5},
                        new byte[]{8, 8, 8, 8, 8, 8, 9, 9, 9, 9, 9, 9},
                        new byte[]{8, 8, 8, 8, 8, 8, 9, 9, 9, 9, 9, 9}
                },
                {
                        new byte[]{0, 0, 0, 0, 1, 1, 1, 1},
                        new byte[]{0, 0, 0, 0, 1, 1, 1, 1},
                        new byte[]{0, 0, 0, 0, 1, 1, 1, 1},
                        new byte[]{0, 0, 0, 0, 1, 1, 1, 1}
                },
                {
                        new byte[]{0, 0, 1, 1},
                        new byte[]{2, 2, 3, 3},
                        new byte[]{4, 4, 5, 5},
                        new byte[]{4, 4, 5, 5}
                },
                {
                        new byte[]{0, 0, 1, 1},
                        new byte[]{2, 2, 3, 3},
                        new byte[]{4, 4, 5, 5},
                        new byte[]{4, 4, 5, 5}
                }
        };
    }

    /**
     * For kind 4 only, rebuilds every direction row as cellCount * 3 entries whose cell number
     * rises after each multiple of three; cellCount 3 gives 0,0,0,0,1,1,1,2,2. animTable then
     * shares these same arrays, so resting and moving frames match. cellCount must be at least 1,
     * or the write to index 0 fails.
     */
    public final void buildFrames() {
        if (kind == 4) {
            for (int i = 0; i < frameTable[kind].length; i++) {
                for (int j = 0; j < frameTable[kind][i].length; j++) {
                    frameTable[kind][i] = new byte[cellCount * 3];
                    frameTable[kind][i][0] = 0;
                    for (int k = 1, l = 0; k < cellCount * 3; k++) {
                        frameTable[kind][i][k] = (byte) l;
                        if (k % 3 == 0)
                            l++;
                    }

                }
            }
            animTable[kind] = frameTable[kind];
        }
    }

    /**
     * State 1 overwrites both targets from the leader on every update, so these values hold only
     * outside that state.
     */
    public final void setPosition(short x, short y) {
        targetX2 = x;
        targetY2 = y;
    }

    public final void update() {
        switch (state) {
            case 0:
                // Resting: loop through the resting frames, and switch to following once the
                // leader leaves reach.
                frameIndex2++;
                if (frameIndex2 > frameTable[kind][direction].length - 1)
                    frameIndex2 = 0;
                frameCell = frameTable[kind][direction][frameIndex2];
                if (isLeaderOutOfReach())
                    state = 1;
                dashBoost = 0;
                break;

            case 1:
                targetY2 = leader.y;
                // Target beside the leader. For kind 1 it is 16 pixels past the right edge when
                // the leader faces 2, 10 pixels past the left edge when it faces 3, and otherwise
                // directly below or 10 pixels above. Other kinds stand to the right for directions
                // 1 and 2 and to the left otherwise. With leader x 100, width 20, facing 2, kind
                // 0, the target x is 124.
                if (kind == 1)
                    if (leader.direction == 2) {
                        targetX2 = (short) ((leader.x + leader.width / 2) + 16);
                    } else if (leader.direction == 3)
                        targetX2 = (short) ((leader.x - leader.width / 2) - 10);
                    else {
                        targetX2 = leader.x;
                        if (leader.direction == 1)
                            targetY2 = (short) (leader.y + leader.height);
                        else
                            targetY2 = (short) ((leader.y - leader.height) - 10);
                    }
                else if (leader.direction == 2 || leader.direction == 1)
                    targetX2 = (short) ((leader.x + leader.width / 2) + (kind != 2 ? 14 : 5));
                else
                    targetX2 = (short) ((leader.x - leader.width / 2) - (kind != 2 ? 10 : 5));
                boolean reachedX = false;
                boolean reachedY = false;
                int dx = Display.abs(this.x - targetX2);
                int dy = Display.abs(this.y - targetY2);
                // An axis within one step snaps exactly onto its target, so the follower never
                // overshoots.
                if (dx <= speed + dashBoost) {
                    this.x = targetX2;
                    reachedX = true;
                }
                if (dy <= speed + dashBoost) {
                    this.y = targetY2;
                    reachedY = true;
                }
                // Settle only once both axes are reached and the leader's state is 0 or 2. A
                // leader on the player's team also waits until the player has no currentTarget.
                // The break skips movement and animation for that frame.
                if (reachedX && reachedY && (leader.state == 0 || leader.state == 2)) {
                    if (leader.teamId == Display.world.player.teamId) {
                        if (Display.world.player.currentTarget == null)
                            state = 0;
                    } else {
                        state = 0;
                    }
                    break;
                }
                // Only one axis moves per frame, x before y, so the follower travels horizontally
                // first. The direction set here picks both the animation row and the mirroring.
                if (this.x < targetX2) {
                    this.x += speed + dashBoost;
                    direction = 3;
                } else if (this.x > targetX2) {
                    this.x -= speed + dashBoost;
                    direction = 2;
                } else if (this.y > targetY2) {
                    this.y -= speed + dashBoost;
                    direction = 1;
                } else if (this.y < targetY2) {
                    this.y += speed + dashBoost;
                    direction = 0;
                } else {
                    direction = leader.direction;
                }
                // The boost takes effect on the next frame's step.
                if (isLeaderOutOfReach())
                    dashBoost = (byte) (speed / 2);
                if (direction == 0 && this.y >= targetY2) {
                    this.y = targetY2;
                    dashBoost = 0;
                }
                frameIndex2++;
                if (frameIndex2 > animTable[kind][direction].length - 1)
                    frameIndex2 = 0;
                frameCell = animTable[kind][direction][frameIndex2];
                break;

            case 3:
                // Fading out: timer counts down from 20. An effect spawns at mid-height on every
                // fourth value (16, 12, 8, 4, 0), and the sprite is removed at 0. The effect id is
                // 23 for kind 1 and 11 otherwise.
                if (timer > 0)
                    timer--;
                if (timer <= 0)
                    Display.world.sprites.removeElement(this);
                if (timer % 4 == 0)
                    Effects.spawn(
                            this.x,
                            (this.y + yOffset) - frameHeight / 2,
                            kind != 1 ? 11 : 23
                    );
                break;
        }
        if (kind != 1 && Display.frameCount % 2 == 0) {
            bobIndex++;
            if (bobIndex > bobTable.length - 1)
                bobIndex = 0;
        }
        // A leader in state 3 removes the follower at once, without the fade.
        if (leader.state == 3 && Display.world.sprites.contains(this))
            Display.world.sprites.removeElement(this);
        // Elapsed time is counted in whole minutes by integer division, so with lifeMinutes 2 the
        // fade starts at 120000 ms, not 119999. The state check stops timer from being reset every
        // frame once fading.
        if (lifeMinutes - (System.currentTimeMillis() - spawnTime) / 60000L <= 0L && state != 3) {
            state = 3;
            timer = 20;
        }
        // Rows 2 and 3 of each table hold the same cells; direction 2 draws them mirrored
        // (TRANS_MIRROR).
        if (direction == 2)
            flipMode = 2;
        else
            flipMode = 0;
        // The base update runs last, after this frame's position and state are settled.
        super.update();
    }

    // true while the leader is out of the follow range
    private boolean isLeaderOutOfReach() {
        if (leader == null)
            return false;
        // Reach is a radius plus per-axis limits, and kind 2 uses tighter ones. A leader facing 0
        // sets the radius to 48 for every kind. The horizontal limit is ignored while the follower
        // faces 0 or 1.
        int reach = 64;
        int reachY = 70;
        int reachX = 70;
        if (kind == 2) {
            reach = 32;
            reachY = 30;
            reachX = 30;
        }
        if (leader.direction == 0)
            reach = 48;
        return !(MathUtil.distance(this.x, this.y, leader.x, leader.y) <= reach && (Math.abs(this.x - leader.x) <= reachX || direction == 0 || direction == 1) && Math.abs(this.y - leader.y) <= reachY);
    }

    public final void render(Graphics g) {
        // The sheet is looked up before the leader check. Nothing is drawn while the sheet is
        // missing or still loading.
        ImageHolder img = ImageDrawer.getSheet((short) (imageId + 5200));
        if (leader == null)
            return;
        if (img != null && !img.loading) {
            if (frameHeight == 1)
                frameHeight = (short) (img.image.getHeight() / cellCount);
            if (frameWidth == 1)
                frameWidth = (short) img.image.getWidth();
            // While fading, timer changes each frame, so the sprite and shadow are drawn only on
            // even values and blink.
            if (timer % 2 == 0) {
                // Anchor 33 is BOTTOM|HCENTER, so x, y is the bottom centre of the cell, which is
                // taken from row frameCell of the sheet. A leader with offsetFlag -1 lowers
                // non-kind-1 followers by 3 pixels. The shadow uses anchor 3, centred.
                g.drawRegion(img.image, 0, frameHeight * frameCell, frameWidth, frameHeight, flipMode, this.x, (this.y + yOffset + bobTable[bobIndex]) + ((leader.offsetFlag == -1 && kind != 1) ? 3 : 0), 33);
                g.drawImage(Draw.shadowImage, this.x, this.y + ((leader.offsetFlag == -1 && kind != 1) ? 3 : 0), 3);
            }
        }
    }

}
