/*
 * Holds everything a character on the map needs and runs its per-frame life: update() advances
 * poison, timers and a state machine (0 standing, 1 walking toward targetX/targetY, 2 playing an
 * Animator started by enterBattle, 3 the grave picture, 4 charging), then moves the attached
 * TimedAnimations. render() and renderSimple() stack equipment parts from Draw.getPart in a fixed
 * order, moving them by static tables indexed by mount set, direction and animCounter, and
 * drawAura adds the held item and its glow. setItems, setSkills, restoreState, applyStat and
 * prepareTurn take in data from the session. The static lists and tables are shared by every
 * Player; slotCount must be set before any Player is built.
 */
package unnamed;

import game.GameMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Player extends Actor
{
    /**
     * Length of every Player's slotCounts and slotTimes arrays, read in the constructor, so a
     * later change affects only players built afterwards.
     */
    public static short slotCount;
    public static Image statusIcons;
    public static Image effectSheet;
    public int level;
    public int exp;
    /**
     * -1 means none; otherwise drawLabel shows the icon with id targetId + 1000 before the name.
     */
    public short targetId;
    public static boolean paused;
    /**
     * 0, 1 or 2 picks one of three sparkle colour pairs in drawLabel; the default 3 draws no
     * sparkle.
     */
    public byte tier;
    /**
     * Built by enterBattle and driven by update() only while state is 2.
     */
    public Animator animator;
    /**
     * Set by enterBattle; it indexes cooldowns and lastUsedTimes (11 entries each) and the
     * stateRows row that drawAura uses in battle.
     */
    private byte skillIndex;
    public boolean arrived;
    public byte pose;
    public byte frameIndex;
    public String displayName;
    public String speech;
    public Actor owner;
    public byte attackSlot;
    /**
     * System.currentTimeMillis() at which each of the 11 skill indexes was last started by
     * enterBattle.
     */
    public long[] lastUsedTimes;
    public long lastHitTime;
    public long lastSpawnTime;
    public long[] cooldowns;
    public short tick;
    /**
     * Where moveTo sends the player; walking in update() stops once x and y both equal these.
     */
    public short targetX;
    public short targetY;
    /**
     * Copy of the body frame in states 0 and 1, used by drawAura to pick the held item's step; the
     * initial -1 keeps drawAura from drawing anything.
     */
    public short stepIndex;
    /**
     * Pixel width of displayName, measured in prepareTurn; drawLabel uses half of it to place
     * icons beside the centred name.
     */
    public short nameWidth;
    public short bp;
    public short sp;
    public short reserve;
    public short extraShort;
    public short poison;
    public short fatigue;
    public short morale;
    /**
     * Sprite ids of the worn parts, -1 when the slot is empty; setItems fills all but weaponId
     * from each Product's spriteId.
     */
    public short armorId;
    public short helmetId;
    public short shieldId;
    public short weaponId;
    public short bootsId;
    public int actionPoints;
    public int restCount;
    public int targetCount;
    public byte kindIndex;
    public byte lastDir;
    public byte sizeClass;
    public short spawnDelay;
    public static byte[] skillLevels;
    public Vector equipped;
    public Vector skills;
    public int animTicks;
    public int stateTicks;
    public Image auraImage;
    public Image spriteSheet;
    public short auraX;
    public short auraY;
    public int auraId;
    public int auraType;
    public byte variant;
    public byte fxLevel;
    /**
     * Per-slot counts; countItems counts the entries from index 1 onward that are above 0.
     */
    public int[] slotCounts;
    public long stateTime;
    public long[] slotTimes;
    public static byte[] rangeTable;
    public static Vector itemList;
    public static Vector skillList;
    public static Vector effectList;
    public static Vector buffList;
    public int homeX;
    public int mp;
    public byte attackWindow;
    public int stunFrames;
    /**
     * Seven effect slots, -1 when empty; prepareTurn hands these and effectValues to showEffects
     * as ids and durations, and effectTimers runs beside them.
     */
    public byte[] effectSlots;
    public byte[] effectTimers;
    public short[] effectValues;
    public boolean hurt;
    public boolean blessed;
    public boolean noWeapon;
    public Item lastItem;
    /**
     * Start time for getTimerInfo's seconds and for recomputing remainingMinutes in update().
     */
    public long stateStart;
    public long cooldownStart;
    public static int cooldownMinutes;
    /**
     * -1 turns the minute countdown off; at 0 or more update() recomputes it as lifetime minus
     * whole minutes since stateStart.
     */
    public int remainingMinutes;
    public static String statusText;
    public Sprite shadow;
    public Sprite bubble;
    public boolean showBubble;
    public CarriedObject carried;
    public FollowerSprite follower;
    /**
     * Replacement sprite ids, -1 for none: index 0 weapon, 1 shield, 2 armor, 3 helmet, as read by
     * render and drawAttachments.
     */
    public short[] equipOverrides;
    public short stamina;
    public int bonusAtk;
    public int bonusDef;
    public int drawOffsetY;
    public static byte defaultSpeed;
    public long lastMoveTime;
    /**
     * One entry per update tick while standing: 12 ticks, frame 0 for eight of them and frame 1
     * for the last four.
     */
    private static byte[] idleFrames;
    private static byte[] walkFrames;
    /**
     * Walking frames for players without a drawn mount: 10 ticks through frames 2, 0, 3, 0.
     */
    private static byte[] runFrames;
    /**
     * Indexed by kindIndex (0..4) in prepareTurn to fill attackSlot.
     */
    public static final byte[] attackSlotTable;
    public boolean charging;
    public int lifetime;
    /**
     * Limits the character requests in update() to one per 10 seconds; the constructor starts it
     * at construction time.
     */
    public long lastCharacterRequestTime;
    /**
     * A time in whole seconds; update() drops the bubble once the current second is past it.
     */
    public long bubbleUntil;
    /**
     * Column of the mount animation tables; it cycles 0..2, or 0..3 when stance is 1, stepping
     * every third tick.
     */
    private int animCounter;
    /**
     * Source x of each mount frame, indexed [animSet][direction][animCounter]; sets 4 and 5 have a
     * fourth column, which animCounter reaches only with stance 1.
     */
    private static short[][][] regionX;
    private static byte[][] bodyOffX;
    private static byte[][] bodyOffY;
    private static byte[][] baseY;
    private static byte[][][] animY;
    private static byte[][][] animX;
    private static byte[][] shadowOffX;
    /**
     * Width of each mount frame, indexed like regionX; regionH gives one height per set.
     */
    private static byte[][][] regionW;
    private static byte[] regionH;
    /**
     * Index into ImageDrawer.mountImages of the image the mount frames are cut from.
     */
    public byte spriteIndex;
    /**
     * Mount table set 0..6, or -1 for none; getAnimSet reports -1 anyway in simple mode.
     */
    public byte animSetIdx;
    /**
     * 0 or 1; with a mount, 1 bounces body and held item by the small per-column arrays in render
     * and lifts some parts 5 px when direction is 1.
     */
    public byte stance;
    public Sprite overlay;
    /**
     * Shared by all players: each sparkle drawn advances it by 3 and it wraps to 0 once past 46,
     * so several tagged players move one shared sparkle phase.
     */
    private static int sparkleOffset;
    /**
     * Counts 0..9 per drawLabel call; divided by 5 it picks frame 0 or 1 of the bless animation.
     */
    private byte auraFrame;
    /**
     * Filled part of the 32 px charge bar, set in state 4.
     */
    private int chargeBarWidth;
    /**
     * Index into bobOffsets; the glow under the held item moves by bobOffsets times 7 px in the
     * effect sheet.
     */
    private int bobPhase;
    private static byte[] bobOffsets;
    /**
     * Aura row per weapon kind and skill index; only the kind 2 row has 11 entries, the others 9.
     */
    private static byte[][] stateRows;
    public static SkillTemplate[][][] templates;
    /**
     * drawRegion transform for the held item, per weapon kind and direction.
     */
    private static byte[][] weaponTransforms;
    /**
     * Held-item source x per kind, indexed direction + sprite * 4, so 28 entries cover sprites
     * 0..6 in four directions; srcW, offsetX and offsetY use the same index.
     */
    private static byte[][] srcX;
    private static byte[][] srcW;
    private static byte[][] offsetX;
    private static byte[][] offsetY;
    private static byte[] frameHeight;
    private static byte[] bodyOffset;
    /**
     * Where the glow goes relative to the player, per weapon kind and direction.
     */
    private static byte[][] handX;
    private static byte[][] handY;
    public static int[][] offsetA;
    public static int[][] offsetB;
    public static int[][] offsetC;
    public static int[][] offsetD;
    /**
     * The effect id that slot i stands for; showEffects removes effectIds[i] when slot i is off.
     */
    public static final byte[] effectIds;

    /**
     * The bag's allowance is 42 items. The count must exceed it.
     */
    public final boolean isFull() {
        // At exactly 42 this is false; at 43 it is true.
        return this.countItems() > 42;
    }

    /**
     * Adds the shared bag list, the worn equipment, the used slots and the extra items. Example:
     * 30 bag items, 5 worn, slotCounts[2] and slotCounts[7] above 0, 1 extra item gives 30 + 5 + 2
     * + 1 = 38. slotCounts[0] is never counted.
     */
    public final int countItems() {
        final int n = itemList.size() + MonsterData.equipmentList.size();
        int n2 = 0;
        for (int i = 1; i < this.slotCounts.length; ++i) {
            if (this.slotCounts[i] > 0) {
                ++n2;
            }
        }
        return n + n2 + MonsterData.extraItems.size();
    }

    /**
     * kindIndex must be 0..4, the length of rangeTable.
     */
    public final byte getCurrentStat() {
        return Player.rangeTable[this.kindIndex];
    }

    /**
     * Time left of a cooldownMinutes wait started at cooldownStart, as "hours : minutes" with no
     * zero padding. Example: 90 minutes with 30 gone leaves 3600000 ms, giving "1 : 0"; under a
     * minute left, or none, gives "".
     */
    public final String getCountdownText() {
        String s = "";
        final long n = Player.cooldownMinutes * 60000 - (System.currentTimeMillis() - this.cooldownStart);
        if (n > 0L) {
            final long n3 = n / 3600000L;
            final long n4 = n % 3600000L / 1000L / 60L;
            s = new StringBuffer(String.valueOf(n3)).append(" : ").append(n4).toString();
            if (n3 == 0L && n4 == 0L) {
                s = "";
            }
        }
        return s;
    }

    /**
     * ItemInfo records with height above 7; countLowLevelSlots counts those below 5, so heights 5
     * to 7 fall in neither.
     */
    public static int countHighLevelSlots() {
        int n = 0;
        for (int i = 0; i < MonsterData.itemInfos.size(); ++i) {
            if (((ItemInfo)MonsterData.itemInfos.elementAt(i)).height > 7) {
                ++n;
            }
        }
        return n;
    }

    public static int countLowLevelSlots() {
        int n = 0;
        for (int i = 0; i < MonsterData.itemInfos.size(); ++i) {
            if (((ItemInfo)MonsterData.itemInfos.elementAt(i)).height < 5) {
                ++n;
            }
        }
        return n;
    }

    /**
     * True once any worn Equipment has level above 7; an empty list gives false.
     */
    public static boolean hasAdvancedSlot() {
        for (int i = 0; i < MonsterData.equipmentList.size(); ++i) {
            if (((Equipment)MonsterData.equipmentList.elementAt(i)).level > 7) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same test as countHighLevelSlots() > 0, stopping at the first match.
     */
    public static boolean hasHighSlot() {
        for (int i = 0; i < MonsterData.itemInfos.size(); ++i) {
            if (((ItemInfo)MonsterData.itemInfos.elementAt(i)).height > 7) {
                return true;
            }
        }
        return false;
    }

    /**
     * Position of the first Item with the same id, ignoring elements that are not Items; -1 when
     * there is none.
     */
    public static int indexOfMatch(final Vector vector, final Item item) {
        for (int i = 0; i < vector.size(); ++i) {
            if (vector.elementAt(i) instanceof Item && ((Item)vector.elementAt(i)).id == item.id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * State 3 is the one render draws as the grave; moveTo leaves it untouched and update() leaves
     * it only when hp and targetHp are both above 0.
     */
    public final void setIdle() {
        this.state = 3;
    }

    /**
     * hp and targetHp start at 1 so the death check in update() does not fire before the server's
     * values arrive; the facing is a random 0..3.
     */
    public Player() {
        this.level = 1;
        this.targetId = -1;
        this.tier = 3;
        this.mode = 0;
        this.arrived = false;
        this.pose = -1;
        this.frameIndex = 0;
        this.speech = "";
        this.lastUsedTimes = new long[11];
        this.cooldowns = new long[11];
        this.speed = Player.defaultSpeed;
        this.displayName = null;
        this.tick = 0;
        this.stepIndex = -1;
        this.height = 32;
        this.width = 40;
        this.armorId = -1;
        this.helmetId = -1;
        this.shieldId = -1;
        this.weaponId = -1;
        this.bootsId = -1;
        this.lastDir = -1;
        this.sizeClass = 1;
        this.animTicks = 0;
        this.stateTicks = -1;
        this.auraId = -1;
        this.auraType = -1;
        this.variant = 0;
        // Sized from the static slotCount at this moment.
        this.slotCounts = new int[Player.slotCount];
        this.slotTimes = new long[Player.slotCount];
        this.effectSlots = new byte[] { -1, -1, -1, -1, -1, -1, -1 };
        this.effectTimers = new byte[7];
        this.effectValues = new short[7];
        this.remainingMinutes = -1;
        this.carried = null;
        this.charging = false;
        this.hp = 1;
        this.lifetime = 0;
        this.lastCharacterRequestTime = 0L;
        this.targetHp = 1;
        this.bubbleUntil = 0L;
        this.direction = (short)Display.random.nextInt(4);
        this.animCounter = 0;
        this.spriteIndex = 0;
        this.animSetIdx = -1;
        this.stance = 0;
        this.auraFrame = 0;
        this.chargeBarWidth = 0;
        this.equipOverrides = new short[] { -1, -1, -1, -1 };
        // Overwrites the 0 set above, so the first character request in update() waits 10 seconds
        // from construction.
        this.lastCharacterRequestTime = System.currentTimeMillis();
        this.marked = false;
    }

    /**
     * A null name reads as "", unlike drawLabel, which draws no label for null.
     */
    public final String getDisplayName() {
        String displayName;
        if (this.displayName == null) {
            displayName = "";
        }
        else {
            displayName = this.displayName;
        }
        return displayName;
    }

    /**
     * Translates the Graphics so parts drawn at the player's own x and y land at (n + 2, 10), then
     * draws weapon and shield; the weapon sits 5 px lower when a shield is worn too. The
     * translation is not undone here.
     */
    public final void drawBody(final Graphics graphics, final int n) {
        graphics.translate(-this.x + n + 2, -this.y + 20 - 10);
        if (this.weaponId != -1) {
            Draw.getPart(2, this.weaponId).draw(graphics, this.x, (short)(this.y + ((this.shieldId != -1) ? 5 : 0)), this.direction, this.frame);
        }
        if (this.shieldId != -1) {
            Draw.getPart(3, this.shieldId).draw(graphics, this.x, this.y, this.direction, this.frame);
        }
    }

    /**
     * Hidden players ignore it. A target equal to the current position stamps lastMoveTime and
     * sets state 0 unless the player is in battle (2) or state 3; any other target starts walking
     * (state 1), which update() carries out.
     */
    public final void moveTo(final short targetX, final short targetY) {
        if (this.hidden) {
            return;
        }
        this.targetX = targetX;
        this.targetY = targetY;
        if (this.x == targetX && this.y == targetY) {
            this.lastMoveTime = System.currentTimeMillis();
            if (this.state == 2) {
                return;
            }
            if (this.state == 3) {
                return;
            }
            this.state = 0;
        }
        else {
            this.state = 1;
        }
    }

    /**
     * Removes only the first TimedAnimation with that id.
     */
    public final void removeEffect(final int n) {
        for (int i = 0; i < this.effects.size(); ++i) {
            if (((TimedAnimation)this.effects.elementAt(i)).animationId == n) {
                this.effects.removeElementAt(i);
                return;
            }
        }
    }

    public final boolean hasEffect(final int n) {
        for (int i = 0; i < this.effects.size(); ++i) {
            if (((TimedAnimation)this.effects.elementAt(i)).animationId == n) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns remainingMinutes and the seconds left in the current minute. Example: 75 s since
     * stateStart gives 75 % 60 = 15, so 59 - 15 = 44.
     */
    public final int[] getTimerInfo() {
        final long n = System.currentTimeMillis() - this.stateStart;
        return new int[] { this.remainingMinutes, 59 - (int)n / 1000 % 60 };
    }

    /**
     * Zeroes hp, goes to state 3 and clears poison, leaving the 36 budget ready.
     */
    public final void reset() {
        this.hp = 0;
        this.poisonTickTime = 0L;
        this.poisonInterval = 0;
        this.poisonRemaining = 36;
        this.state = 3;
        this.poisonDamage = 0;
    }

    public final void updatePoison() {
        // Ticks only when poisonInterval is above 0 and that many seconds passed since the last
        // tick; with poisonTickTime at 0 the first tick comes at once.
        if (System.currentTimeMillis() - this.poisonTickTime >= this.poisonInterval * 1000 && this.poisonInterval > 0) {
            this.hp -= this.poisonDamage;
            this.poisonRemaining -= this.poisonInterval;
            this.poisonTickTime = System.currentTimeMillis();
            // The budget resets once it is spent. An interval of 4 ends after nine ticks (36 / 4),
            // one of 5 after eight.
            if (this.poisonRemaining <= 0) {
                this.poisonInterval = 0;
                this.poisonRemaining = 36;
            }
            // Poison alone does not end a player who is not already in state 3: hp is held at 1
            // and the poison is cleared.
            if (this.hp <= 0 && this.state != 3) {
                this.hp = 1;
                this.poisonDamage = 0;
                this.poisonInterval = 0;
                this.poisonRemaining = 36;
            }
        }
    }

    /**
     * -1 means no mount, so the mount tables are skipped; simple mode always reports -1.
     */
    private byte getAnimSet() {
        byte b;
        if (Config.simpleMode) {
            b = -1;
        }
        else {
            b = this.animSetIdx;
        }
        return b;
    }

    /**
     * Order matters: the timed checks run first, and a stunned player returns before
     * super.update(), the state machine and the effects, so nothing moves or animates until
     * stunFrames reaches 0. A hidden player skips those checks but still runs the rest.
     */
    public void update() {
        if (!this.hidden) {
            if (this.overlay != null) {
                this.overlay.update();
            }
            if (this.shadow != null) {
                this.shadow.update();
            }
            if (this.flashing && System.currentTimeMillis() > this.flashUntil) {
                this.flashing = false;
            }
            if (System.currentTimeMillis() - this.lastCharacterRequestTime > 10000L) {
                // equipment look: 0 without helmet or armor, 1 fully equipped, 2 without weapon
                if (((this.helmetId != -1 && this.armorId != -1) ? ((this.weaponId == -1) ? 2 : 1) : 0) != 1) {
                    // Other players are asked for only while TradeWindow.syncMode is 1; the own
                    // player always asks for its own record. The timestamp is renewed either way.
                    if (this.id != Display.current.player.id) {
                        if (TradeWindow.syncMode == 1) {
                            Session.getInstance().requestCharacter(this.id);
                        }
                    }
                    else {
                        Session.getInstance().requestOwnCharacter();
                    }
                    this.lastCharacterRequestTime = System.currentTimeMillis();
                }
            }
            this.updatePoison();
            if (this.remainingMinutes >= 0) {
                // Example: lifetime 30 and 12.5 minutes since stateStart gives 12 whole minutes,
                // so 18 remain.
                final int n2 = (int)(System.currentTimeMillis() - this.stateStart) / 60000;
                this.remainingMinutes = this.lifetime - n2;
            }
            if (this.stunFrames > 0) {
                --this.stunFrames;
                return;
            }
        }
        super.update();
        // A delayed hp change: when the countdown ends, hp jumps to targetHp, raised to 0 if it
        // was negative.
        if (this.hpDelay > 0) {
            --this.hpDelay;
            if (this.hpDelay == 0) {
                if (this.targetHp < 0) {
                    this.targetHp = 0;
                }
                this.hp = this.targetHp;
            }
        }
        // Players of rank 0 never enter state 3 here; others do when targetHp reaches 0, and a
        // death mark is left at their feet.
        if (this.state != 3 && this.targetHp <= 0 && this.rank != 0) {
            this.state = 3;
            this.tick = 0;
            Display.current.addDeathMark(this.x, this.y);
        }
        if (this.showBubble) {
            if (this.bubble != null) {
                this.bubble.update();
            }
            // bubbleUntil is compared against whole seconds, so it must hold a seconds timestamp. The
            // bubble is dropped once the current second passes it.
            if (System.currentTimeMillis() / 1000L - this.bubbleUntil > 0L) {
                this.bubble = null;
            }
            // The carried object copies direction and state so it animates in step with the
            // player.
            if (this.carried != null) {
                this.carried.update();
                this.carried.direction = this.direction;
                this.carried.state = this.state;
            }
        }
        switch (this.state) {
            case 0: {
                // In mode 0, five minutes (300000 ms) without moving marks other players away; ten
                // minutes (600000 ms), once lastMoveTime has been set, disconnects the game.
                if (this.mode == 0) {
                    final long currentTimeMillis;
                    if ((currentTimeMillis = System.currentTimeMillis()) - this.lastMoveTime > 300000L) {
                        if (Display.current.player != null && this.id != Display.current.player.id) {
                            this.away = true;
                        }
                    }
                    if (currentTimeMillis - this.lastMoveTime > 600000L && this.lastMoveTime > 0L) {
                        GameMidlet.disconnect();
                    }
                }
                // A queued automatic action becomes ready only while the own player stands;
                // walking clears it again below.
                if (this.id == Display.current.player.id) {
                    if (TradeWindow.autoActionQueued) {
                        TradeWindow.autoActionReady = TradeWindow.autoActionQueued;
                    }
                }
                ++this.tick;
                // Without a mount, or in stance 0, the idle table sets the frame; with a mount,
                // animCounter cycles instead and the frame is left as it was.
                if (this.getAnimSet() == -1 || this.stance == 0) {
                    if (this.tick >= Player.idleFrames.length) {
                        this.tick = 0;
                    }
                    this.frame = Player.idleFrames[this.tick];
                    this.stepIndex = this.frame;
                    this.animCounter = 0;
                }
                else {
                    if (this.tick >= ((this.getAnimSet() != -1 && ImageDrawer.mountImages != null) ? Player.walkFrames.length : Player.runFrames.length)) {
                        this.tick = 0;
                    }
                    if (this.getAnimSet() != -1 && ImageDrawer.mountImages != null) {
                        if (this.tick % 3 == 0) {
                            this.animCounter = (this.animCounter + 1) % ((this.stance == 1) ? 4 : 3);
                        }
                    }
                    else {
                        this.frame = Player.runFrames[this.tick];
                    }
                }
                // Keeps the body frame within 0..3.
                if (this.frame > 3) {
                    this.frame = 0;
                    break;
                }
                break;
            }
            case 1: {
                ++this.tick;
                if (this.tick >= ((this.getAnimSet() != -1 && ImageDrawer.mountImages != null) ? Player.walkFrames.length : Player.runFrames.length)) {
                    this.tick = 0;
                }
                if (this.getAnimSet() != -1 && ImageDrawer.mountImages != null) {
                    if (this.tick % 3 == 0) {
                        this.animCounter = (this.animCounter + 1) % ((this.stance == 1) ? 4 : 3);
                    }
                }
                else {
                    this.frame = Player.runFrames[this.tick];
                }
                // Set to 1 when that axis has been snapped onto the target.
                int n3 = 0;
                int n4 = 0;
                final int dx = Display.abs(this.x - this.targetX);
                final int dy = Display.abs(this.y - this.targetY);
                // the farther from the target, the bigger the step
                int n6;
                // Example with speed 3: a gap of 120 px on either axis gives steps of 7, 60 gives
                // 5, 40 gives 4 and 20 gives 3.
                if (dx <= 100 && dy <= 100) {
                    if (dx <= 70 && dy <= 70) {
                        if (dx <= 50 && dy <= 50) {
                            if (dx <= 30 && dy <= 30) {
                                n6 = this.speed;
                            }
                            else {
                                n6 = this.speed + 1;
                            }
                        }
                        else {
                            n6 = this.speed + 2;
                        }
                    }
                    else {
                        n6 = this.speed + 3;
                    }
                }
                else {
                    n6 = this.speed + 4;
                }
                // An axis closer than one step is snapped onto the target instead of stepped, so
                // the player never overshoots; both axes snapped ends the walk.
                if (dx < n6) {
                    this.x = this.targetX;
                    n3 = 1;
                }
                if (dy < n6) {
                    this.y = this.targetY;
                    n4 = 1;
                }
                if (n3 != 0 && n4 != 0) {
                    this.tick = 0;
                    this.state = 0;
                    this.arrived = true;
                    this.lastMoveTime = System.currentTimeMillis();
                    break;
                }
                // x is closed first and y only once x matches, so walks follow an L. Example: at
                // (0, 0) heading for (10, 40) with speed 3, the 40 px gap gives a step of 4, so x
                // becomes 4 and direction 3.
                if (this.x < this.targetX) {
                    this.x += n6;
                    this.direction = 3;
                }
                else if (this.x > this.targetX) {
                    this.x -= n6;
                    this.direction = 2;
                }
                else if (this.y > this.targetY) {
                    this.y -= n6;
                    this.direction = 1;
                }
                else if (this.y < this.targetY) {
                    this.y += n6;
                    this.direction = 0;
                }
                if (this.frame > 3) {
                    this.frame = 0;
                }
                this.stepIndex = this.frame;
                // Walking cancels a ready automatic action of the own player.
                if (this.id == Display.current.player.id) {
                    TradeWindow.autoActionReady = false;
                    break;
                }
                break;
            }
            case 2: {
                // The Animator runs the whole battle state; nothing else here moves the player.
                if (this.animator != null) {
                    this.animator.update(this);
                    break;
                }
                break;
            }
            case 3: {
                // State 3 ends as soon as hp and targetHp are both above 0. At tick 40 the own
                // player's status panel is hidden and its countdown and overlay cleared.
                if (this.hp > 0 && this.targetHp > 0) {
                    this.state = 0;
                }
                ++this.tick;
                if (this.tick == 40 && this.id == Display.current.player.id) {
                    Display.statusPanel.visible = false;
                    this.remainingMinutes = -1;
                    this.overlay = null;
                }
                this.showBubble = false;
                this.carried = null;
                break;
            }
            case 4: {
                // Ten seconds after lastHitTime the charge ends: effects are cleared and the
                // session is told. The bar is elapsed seconds * 32 / 10, capped at 32: 4 s gives
                // 128 / 10 = 12 px.
                if (this.charging) {
                    final long chargeElapsed;
                    if ((chargeElapsed = System.currentTimeMillis() - this.lastHitTime) > 10000L) {
                        this.clearEffects();
                        Session.getInstance().finishCharge();
                        this.charging = false;
                    }
                    this.chargeBarWidth = (int)(chargeElapsed / 1000L);
                    this.chargeBarWidth = (this.chargeBarWidth << 5) / 10;
                    if (this.chargeBarWidth > 32) {
                        this.chargeBarWidth = 32;
                    }
                    break;
                }
                break;
            }
        }
        // Finished animations are removed with i-- so the next one is not skipped; the rest follow
        // the player, 12 px higher while active.
        for (int i = 0; i < this.effects.size(); ++i) {
            final TimedAnimation timedAnimation = (TimedAnimation)this.effects.elementAt(i);
            timedAnimation.update();
            if (timedAnimation.finished) {
                this.effectSlots[i] = -1;
                this.effectTimers[i] = -1;
                this.effects.removeElementAt(i--);
            }
            else {
                timedAnimation.setPosition(this.x, (timedAnimation.isActiveState() ? (this.y - 12) : this.y));
            }
        }
        super.update();
    }

    /**
     * Carrying counts only when the carried object's sheet is loaded; otherwise the normal
     * equipment is drawn.
     */
    private boolean isCarrying() {
        return this.carried != null && CarriedObject.sheet != null;
    }

    /**
     * Empties the effect list and all seven slots, leaving slots at -1 and timers and values at 0.
     */
    public final void clearEffects() {
        this.effects.removeAllElements();
        for (int i = 0; i < this.effectSlots.length; ++i) {
            this.effectSlots[i] = -1;
            this.effectTimers[i] = 0;
            this.effectValues[i] = 0;
        }
    }

    private void drawEffects(final Graphics graphics) {
        for (int i = 0; i < this.effects.size(); ++i) {
            ((TimedAnimation)this.effects.elementAt(i)).draw(graphics);
        }
    }

    public void render(final Graphics graphics) {
        // skip creatures outside the visible area
        boolean b;
        // y is the player's feet, since parts are drawn bottom-anchored, so a player up to 30 px
        // below the screen still has its body in view.
        if (this.x < GameController.viewX || this.x > GameController.viewX + Display.screenWidth) {
            b = false;
        }
        else if (this.y < GameController.viewY || this.y > GameController.viewY + Display.screenHeight + 30) {
            b = false;
        }
        else {
            b = true;
        }
        if (!b) {
            return;
        }
        // An exception while drawing the parts is printed and the rest of the frame goes on;
        // super.render and the overlay still run.
        try {
            if (!this.hidden) {
                byte animSet = this.getAnimSet();
                // Without loaded mount images the mount tables are not used, whatever animSetIdx
                // holds.
                if (ImageDrawer.mountImages == null) {
                    animSet = -1;
                }
                if (this.shadow != null) {
                    this.shadow.x = this.x;
                    this.shadow.y = this.y;
                    if (!this.isCarrying() && animSet != -1) {
                        this.shadow.x += Player.shadowOffX[animSet][this.direction];
                        this.shadow.y -= ((this.stance == 0) ? 3 : -6);
                    }
                    this.shadow.draw(graphics);
                }
                // The grave picture replaces every part; its blink layer is left out on frames 13
                // and 17 of each 20.
                if (this.state == 3) {
                    graphics.drawImage(Draw.graveImage, this.x - 10, this.y - 27 + this.floatY, 0);
                    if (Display.frameCount % 20 != 17) {
                        if (Display.frameCount % 20 != 13) {
                            graphics.drawImage(Draw.graveBlinkImage, this.x - 4, this.y - 19 + this.floatY, 0);
                        }
                    }
                    return;
                }
                // facing down or sideways: the held item is drawn behind the body
                final boolean b2 = (this.direction == 0 || this.direction == 2 || this.direction == 3) && this.frame < 4;
                byte b3 = 0;
                byte b4 = 0;
                // With a mount and stance 1, the body and the held item bounce by the entry for
                // animCounter.
                if (!this.isCarrying() && animSet != -1) {
                    this.mountOffsetY = 0;
                    if (this.stance == 1) {
                        b3 = new byte[] { -1, -1, -5, -1 }[this.animCounter];
                        b4 = new byte[] { -1, -2, -3, -2 }[this.animCounter];
                    }
                }
                // Boots go first, under the body, except for direction 1, where they are drawn
                // after the armor.
                if (this.direction != 1) {
                    if (!this.isCarrying()) {
                        if (this.bootsId != -1) {
                            Draw.getPart(4, this.bootsId).draw(graphics, this.x + ((animSet != -1) ? Player.animX[animSet][this.direction][this.animCounter] : 0), b3 + this.y + this.mountOffsetY + ((animSet != -1) ? (Player.baseY[animSet][this.direction] + Player.animY[animSet][this.direction][this.animCounter]) : 0) + this.floatY, this.direction, this.frame);
                        }
                    }
                }
                if (!this.isCarrying() && b2) {
                    this.drawAura(graphics, b4);
                }
                // The helmet is drawn only without a mount.
                if (!this.isCarrying() && this.helmetId != -1) {
                    if (animSet == -1) {
                        short n = this.helmetId;
                        if (this.equipOverrides[3] != -1) {
                            n = this.equipOverrides[3];
                        }
                        Draw.getPart(0, n).draw(graphics, this.x, this.y + this.mountOffsetY + this.floatY, this.direction, this.frame);
                    }
                }
                if (!this.isCarrying() && this.armorId != -1) {
                    short n2 = this.armorId;
                    if (this.equipOverrides[2] != -1) {
                        n2 = this.equipOverrides[2];
                    }
                    Image image;
                    // For directions 0 and 1 in stance 0 the armor goes behind the mount, for 2
                    // and 3 in front of it; anchor 33 is Graphics.BOTTOM | HCENTER.
                    if (animSet != -1) {
                        if (this.direction < 2 && this.stance == 0) {
                            Draw.getPart(1, n2).draw(graphics, this.x, b3 + this.y + this.mountOffsetY + (Player.baseY[animSet][this.direction] + Player.animY[animSet][this.direction][this.animCounter]) + this.floatY, this.direction, this.frame);
                        }
                        graphics.drawImage(Draw.shadowImage, this.x + Player.shadowOffX[animSet][this.direction], this.y - ((this.stance == 0) ? 3 : -6), 3);
                        // The mount frame is cut from the image at spriteIndex only when some
                        // mount image is loaded.
                        if (ImageDrawer.mountImages.size() > 0) {
                            image = (Image)ImageDrawer.mountImages.elementAt(this.spriteIndex);
                            graphics.drawRegion(image, Player.regionX[animSet][this.direction][this.animCounter], 0, Player.regionW[animSet][this.direction][this.animCounter], Player.regionH[animSet], 0, this.x + Player.bodyOffX[animSet][this.direction], this.y + Player.bodyOffY[animSet][this.direction] + this.floatY, 33);
                        }
                        if (this.direction > 1 && this.stance == 0) {
                            graphics.drawImage(Draw.sideImages[this.direction - 2], this.x - ((this.direction == 2) ? -2 : 1) + Player.animX[animSet][this.direction][this.animCounter], this.y - 10 + Player.animY[animSet][this.direction][this.animCounter] + this.floatY, 3);
                        }
                        if (this.direction > 1 && this.stance == 0) {
                            Draw.getPart(1, n2).draw(graphics, this.x + Player.animX[animSet][this.direction][this.animCounter], b3 + this.y + this.mountOffsetY + (Player.baseY[animSet][this.direction] + Player.animY[animSet][this.direction][this.animCounter]) + this.floatY, this.direction, this.frame);
                        }
                        else if (this.stance == 1) {
                            if (this.direction < 2) {
                                Draw.getPart(1, n2).draw(graphics, this.x, b3 + this.y + this.mountOffsetY + (Player.baseY[animSet][this.direction] - ((this.direction == 1 && this.stance == 1) ? 5 : 0) + Player.animY[animSet][this.direction][this.animCounter]) + this.floatY, this.direction, this.frame);
                            }
                            else {
                                Draw.getPart(1, n2).draw(graphics, this.x + Player.animX[animSet][this.direction][this.animCounter], b3 + this.y + this.mountOffsetY + (Player.baseY[animSet][this.direction] + Player.animY[animSet][this.direction][this.animCounter]) + this.floatY, this.direction, this.frame);
                            }
                        }
                    }
                    else if (!this.isCarrying()) {
                        Draw.getPart(1, n2).draw(graphics, this.x, b3 + this.y + this.mountOffsetY + this.floatY, this.direction, this.frame);
                    }
                }
                if (this.direction == 1) {
                    if (!this.isCarrying()) {
                        if (this.bootsId != -1) {
                            Draw.getPart(4, this.bootsId).draw(graphics, this.x + ((animSet != -1) ? Player.animX[animSet][this.direction][this.animCounter] : 0), b3 + this.y + this.mountOffsetY + ((animSet != -1) ? (Player.baseY[animSet][this.direction] + Player.animY[animSet][this.direction][this.animCounter]) : 0) - ((this.direction == 1 && this.stance == 1) ? 5 : 0) + this.floatY, this.direction, this.frame);
                        }
                    }
                }
                if (!this.isCarrying()) {
                    if (this.weaponId != -1) {
                        short n3 = this.weaponId;
                        if (this.equipOverrides[0] != -1) {
                            n3 = this.equipOverrides[0];
                        }
                        Draw.getPart(2, n3).draw(graphics, this.x + ((animSet != -1) ? Player.animX[animSet][this.direction][this.animCounter] : 0), b3 + this.y + this.mountOffsetY + ((animSet != -1) ? (Player.baseY[animSet][this.direction] - ((this.direction == 1 && this.stance == 1) ? 5 : 0) + Player.animY[animSet][this.direction][this.animCounter]) : 0) + this.floatY, this.direction, this.frame);
                    }
                }
                // The shield override is written into shieldId itself, so shieldId keeps it after
                // this frame.
                if (!this.isCarrying()) {
                    if (this.equipOverrides[1] != -1) {
                        this.shieldId = this.equipOverrides[1];
                    }
                    if (this.shieldId != -1) {
                        short n4 = this.shieldId;
                        if (this.equipOverrides[1] != -1) {
                            n4 = this.equipOverrides[1];
                        }
                        // With weapon override 26 the shield is drawn only when the shield
                        // override is 50; any other weapon override leaves it drawn.
                        if ((this.equipOverrides[0] == 26 && this.equipOverrides[1] == 50) || this.equipOverrides[0] != 26) {
                            Draw.getPart(3, n4).draw(graphics, this.x + ((animSet != -1) ? Player.animX[animSet][this.direction][this.animCounter] : 0), b3 + this.y + this.mountOffsetY + ((animSet != -1) ? (Player.baseY[animSet][this.direction] + Player.animY[animSet][this.direction][this.animCounter]) : 0) - ((this.direction == 1 && this.stance == 1) ? 5 : 0) + this.floatY, this.direction, this.frame);
                        }
                    }
                }
                // Facing direction 1, or with a frame of 4 or more, the held item goes in front of
                // the body instead.
                if (!this.isCarrying() && !b2) {
                    this.drawAura(graphics, b4);
                }
                // A player carrying something shows the carried object and a shadow in place of
                // the equipment.
                if (this.isCarrying() && this.carried != null) {
                    this.carried.draw(graphics, this.x, this.y + this.mountOffsetY + this.floatY);
                    graphics.drawImage(Draw.shadowImage, this.x, this.y - 2, 3);
                }
                if (this.showBubble && this.bubble != null) {
                    this.bubble.x = this.x;
                    this.bubble.y = this.y;
                    this.bubble.draw(graphics);
                }
                // A 32 x 4 bar 46 px above the feet, filled chargeBarWidth px from the left.
                if (this.charging) {
                    graphics.setColor(0);
                    graphics.fillRect(this.x - 16, this.y - 46, 32, 4);
                    graphics.setColor(1165236);
                    graphics.fillRect(this.x - 16, this.y - 46, this.chargeBarWidth, 4);
                    graphics.setColor(3363085);
                    graphics.drawRect(this.x - 16, this.y - 46, 32, 4);
                }
                this.drawEffects(graphics);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        super.render(graphics);
        if (this.overlay != null && !this.hidden) {
            this.overlay.draw(graphics);
        }
        // The icon sits 5 px above the player's height and is skipped when it is Draw.emptyIcon.
        if (this.hasDisplayIcon()) {
            final Image icon = TradeWindow.getIcon(this.iconId);
            if (!icon.equals(Draw.emptyIcon)) {
                graphics.drawImage(icon, this.x, this.y - this.height - 5, 33);
            }
        }
    }

    /**
     * Draws in the same order as render with no screen check, no boots, no exception catch and no
     * icon above the head.
     */
    public final void renderSimple(final Graphics graphics) {
        if (!this.hidden) {
            byte animSet = this.getAnimSet();
            if (ImageDrawer.mountImages == null) {
                animSet = -1;
            }
            if (this.shadow != null) {
                this.shadow.x = this.x;
                this.shadow.y = this.y;
                if (!this.isCarrying() && animSet != -1) {
                    this.shadow.x += Player.shadowOffX[animSet][this.direction];
                    this.shadow.y -= ((this.stance == 0) ? 3 : -6);
                }
                this.shadow.draw(graphics);
            }
            if (this.state == 3) {
                graphics.drawImage(Draw.graveImage, this.x - 10, this.y - 27 + this.floatY, 0);
                if (Display.frameCount % 20 != 17) {
                    if (Display.frameCount % 20 != 13) {
                        graphics.drawImage(Draw.graveBlinkImage, this.x - 4, this.y - 19 + this.floatY, 0);
                    }
                }
                return;
            }
            final boolean b = (this.direction == 0 || this.direction == 2 || this.direction == 3) && this.frame < 4;
            byte b2 = 0;
            byte b3 = 0;
            if (!this.isCarrying() && animSet != -1) {
                this.mountOffsetY = 0;
                if (this.stance == 1) {
                    b2 = new byte[] { -1, -1, -5, -1 }[this.animCounter];
                    b3 = new byte[] { -1, -2, -3, -2 }[this.animCounter];
                }
            }
            if (!this.isCarrying() && b) {
                this.drawAura(graphics, b3);
            }
            if (!this.isCarrying() && this.helmetId != -1) {
                if (animSet == -1) {
                    short n = this.helmetId;
                    if (this.equipOverrides[3] != -1) {
                        n = this.equipOverrides[3];
                    }
                    Draw.getPart(0, n).draw(graphics, this.x, this.y + this.mountOffsetY + this.floatY, this.direction, this.frame);
                }
            }
            if (!this.isCarrying() && this.armorId != -1) {
                short n2 = this.armorId;
                if (this.equipOverrides[2] != -1) {
                    n2 = this.equipOverrides[2];
                }
                Image image;
                if (animSet != -1) {
                    if (this.direction < 2 && this.stance == 0) {
                        Draw.getPart(1, n2).draw(graphics, this.x, b2 + this.y + this.mountOffsetY + (Player.baseY[animSet][this.direction] + Player.animY[animSet][this.direction][this.animCounter]) + this.floatY, this.direction, this.frame);
                    }
                    graphics.drawImage(Draw.shadowImage, this.x + Player.shadowOffX[animSet][this.direction], this.y - ((this.stance == 0) ? 3 : -6), 3);
                    if (ImageDrawer.mountImages.size() > 0) {
                        image = (Image)ImageDrawer.mountImages.elementAt(this.spriteIndex);
                        graphics.drawRegion(image, Player.regionX[animSet][this.direction][this.animCounter], 0, Player.regionW[animSet][this.direction][this.animCounter], Player.regionH[animSet], 0, this.x + Player.bodyOffX[animSet][this.direction], this.y + Player.bodyOffY[animSet][this.direction] + this.floatY, 33);
                    }
                    if (this.direction > 1 && this.stance == 0) {
                        graphics.drawImage(Draw.sideImages[this.direction - 2], this.x - ((this.direction == 2) ? -2 : 1) + Player.animX[animSet][this.direction][this.animCounter], this.y - 10 + Player.animY[animSet][this.direction][this.animCounter] + this.floatY, 3);
                    }
                    if (this.direction > 1 && this.stance == 0) {
                        Draw.getPart(1, n2).draw(graphics, this.x + Player.animX[animSet][this.direction][this.animCounter], b2 + this.y + this.mountOffsetY + (Player.baseY[animSet][this.direction] + Player.animY[animSet][this.direction][this.animCounter]) + this.floatY, this.direction, this.frame);
                    }
                    else if (this.stance == 1) {
                        if (this.direction < 2) {
                            Draw.getPart(1, n2).draw(graphics, this.x, b2 + this.y + this.mountOffsetY + (Player.baseY[animSet][this.direction] - ((this.direction == 1 && this.stance == 1) ? 5 : 0) + Player.animY[animSet][this.direction][this.animCounter]) + this.floatY, this.direction, this.frame);
                        }
                        else {
                            Draw.getPart(1, n2).draw(graphics, this.x + Player.animX[animSet][this.direction][this.animCounter], b2 + this.y + this.mountOffsetY + (Player.baseY[animSet][this.direction] + Player.animY[animSet][this.direction][this.animCounter]) + this.floatY, this.direction, this.frame);
                        }
                    }
                }
                else if (!this.isCarrying()) {
                    Draw.getPart(1, n2).draw(graphics, this.x, b2 + this.y + this.mountOffsetY + this.floatY, this.direction, this.frame);
                }
            }
            if (!this.isCarrying()) {
                if (this.weaponId != -1) {
                    short n3 = this.weaponId;
                    if (this.equipOverrides[0] != -1) {
                        n3 = this.equipOverrides[0];
                    }
                    Draw.getPart(2, n3).draw(graphics, this.x + ((animSet != -1) ? Player.animX[animSet][this.direction][this.animCounter] : 0), b2 + this.y + this.mountOffsetY + ((animSet != -1) ? (Player.baseY[animSet][this.direction] - ((this.direction == 1 && this.stance == 1) ? 5 : 0) + Player.animY[animSet][this.direction][this.animCounter]) : 0) + this.floatY, this.direction, this.frame);
                }
            }
            if (!this.isCarrying()) {
                if (this.equipOverrides[1] != -1) {
                    this.shieldId = this.equipOverrides[1];
                }
                if (this.shieldId != -1) {
                    short n4 = this.shieldId;
                    if (this.equipOverrides[1] != -1) {
                        n4 = this.equipOverrides[1];
                    }
                    if ((this.equipOverrides[0] == 26 && this.equipOverrides[1] == 50) || this.equipOverrides[0] != 26) {
                        Draw.getPart(3, n4).draw(graphics, this.x + ((animSet != -1) ? Player.animX[animSet][this.direction][this.animCounter] : 0), b2 + this.y + this.mountOffsetY + ((animSet != -1) ? (Player.baseY[animSet][this.direction] + Player.animY[animSet][this.direction][this.animCounter]) : 0) + this.floatY, this.direction, this.frame);
                    }
                }
            }
            if (!this.isCarrying() && !b) {
                this.drawAura(graphics, b3);
            }
            if (this.isCarrying() && this.carried != null) {
                this.carried.draw(graphics, this.x, this.y + this.mountOffsetY + this.floatY);
                graphics.drawImage(Draw.shadowImage, this.x, this.y - 2, 3);
            }
            if (this.showBubble && this.bubble != null) {
                this.bubble.x = this.x;
                this.bubble.y = this.y;
                this.bubble.draw(graphics);
            }
            if (this.charging) {
                graphics.setColor(0);
                graphics.fillRect(this.x - 16, this.y - 46, 32, 4);
                graphics.setColor(1165236);
                graphics.fillRect(this.x - 16, this.y - 46, this.chargeBarWidth, 4);
                graphics.setColor(3363085);
                graphics.drawRect(this.x - 16, this.y - 46, 32, 4);
            }
            this.drawEffects(graphics);
        }
        super.render(graphics);
        if (this.overlay != null && !this.hidden) {
            this.overlay.draw(graphics);
        }
    }

    /**
     * Skipped in simple mode, for a null name and in view mode 2; the label rises 10 px instead of
     * 2 when a mount is drawn.
     */
    public final void drawLabel(final Graphics graphics) {
        if (Config.simpleMode) {
            return;
        }
        if (this.displayName != null && Display.current.viewMode != 2) {
            int n = 2;
            if (this.getAnimSet() != -1 && ImageDrawer.mountImages != null) {
                n = 10;
            }
            final int n2 = -n;
            int n3 = 0;
            if (this.targetId != -1) {
                n3 = 8;
                // Icons load in the background: while loading its width counts as 0, and with no
                // holder at all a fixed 10 x 10 sparkle is drawn.
                final ImageHolder icon = ImageDrawer.getIcon((short)(this.targetId + 1000));
                int n4 = 0;
                if (icon != null) {
                    if (!icon.loading) {
                        graphics.drawImage(icon.image, this.x - this.nameWidth / 2 - 6, this.y - this.height - 6 + n2, 3);
                        n4 = icon.image.getWidth();
                    }
                    if (this.tier >= 0 && this.tier < 3) {
                        final int[][] array = { { 16450576, 14548228 }, { 14548228, 16450576 }, { 1049853, 16450576 } };
                        Draw.drawSparkle(graphics, this.x - this.nameWidth / 2 - n4 / 2 - 8, this.y - this.height - 6 + n2 - n4 / 2 - 1, n4 + 2, n4 + 2, Player.sparkleOffset, array[this.tier][0], array[this.tier][1]);
                        Player.sparkleOffset += 3;
                        if (Player.sparkleOffset > 46) {
                            Player.sparkleOffset = 0;
                        }
                    }
                }
                else if (this.tier >= 0 && this.tier < 3) {
                    final int[][] array2 = { { 16450576, 14548228 }, { 14548228, 16450576 }, { 1049853, 16450576 } };
                    Draw.drawSparkle(graphics, this.x - this.nameWidth / 2 - 8, this.y - this.height - 6 + n2 - 1, 10, 10, Player.sparkleOffset, array2[this.tier][0], array2[this.tier][1]);
                    Player.sparkleOffset += 3;
                    if (Player.sparkleOffset > 46) {
                        Player.sparkleOffset = 0;
                    }
                }
            }
            // The team icon is row teamId of an 11 px strip, right of the name, only when no
            // display icon is set.
            if (this.teamId >= 0 && this.iconId == -1) {
                graphics.drawRegion(Draw.teamIcons, 0, this.teamId * 11, 11, 11, 0, this.x + this.nameWidth / 2 + 9, this.y - this.height - 12 + n2, 20);
            }
            // Other players of another team without a display icon get the name in colour 4, 3 px
            // higher.
            if (this.id != Display.current.player.id && this.teamId != Display.current.player.teamId && this.iconId == -1) {
                Fonts.colored[4].drawString(graphics, this.displayName, this.x + n3, this.y - 43 + n2, 2);
            }
            else {
                Fonts.text.drawString(graphics, this.displayName, this.x + n3, this.y - 40 + n2, 2);
            }
            int n5 = 0;
            int n6 = 0;
            if (this.blessed) {
                n6 = 5;
            }
            // Status icon ids start at 14: id 15 takes the 10 px row at y 10. Injury or hurt shows
            // the row at y 50 when there is no status id; either icon moves the bless animation 5
            // px left.
            if (this.statusIconId > 0) {
                n5 = -5;
                graphics.drawRegion(Player.statusIcons, 0, (this.statusIconId - 14) * 10, 11, 10, 0, this.x + n6, this.y - 41 + n2, 33);
            }
            else if (this.injury > 0 || this.hurt) {
                n5 = -5;
                graphics.drawRegion(Player.statusIcons, 0, 50, 11, 10, 0, this.x + n6, this.y - 41 + n2, 33);
            }
            if (this.blessed) {
                Draw.blessAnimation.drawFrame(this.auraFrame / 5, this.x + n5, this.y - 41 + n2 - 2, 0, 33, graphics);
            }
            ++this.auraFrame;
            if (this.auraFrame >= 10) {
                this.auraFrame = 0;
            }
        }
        super.drawLabel(graphics);
    }

    // draws the held item and, for upgraded items, its glow
    private void drawAura(final Graphics graphics, final int n) {
        int animSlot;
        // auraType 3..7 gives animSlot 0..4; any other type, including -1, draws nothing.
        if ((animSlot = this.auraType - 3) >= 0 && animSlot < 5) {
            byte animSet = this.getAnimSet();
            if (ImageDrawer.mountImages == null) {
                animSet = -1;
            }
            byte kind = this.kindIndex;
            byte variant = this.variant;
            // A player with no weapon shows kind 3, variant 0, slot 3 and held sprite 0.
            if (this.noWeapon) {
                kind = 3;
                variant = 0;
                animSlot = 3;
            }
            // The row comes from the current skill index and is used only in battle state
            // 2. All other states use row 0.
            byte b = Player.stateRows[kind][this.skillIndex];
            if (this.state != 2) {
                b = 0;
            }
            // The step index from the constructor (-1) draws nothing.
            if (this.stepIndex >= 0 && animSlot >= 0) {
                final WeaponAnim anim;
                // An animation not loaded yet is requested and this frame's held item skipped; it
                // appears once loading has filled the table.
                if ((anim = Draw.weaponAnims[animSlot][b]) == null) {
                    Draw.loadWeaponAnim(animSlot, b);
                    return;
                }
                int n3 = this.getHeldSpriteId();
                if (this.noWeapon) {
                    n3 = 0;
                }
                // Out of battle the held item comes from the static tables at direction + sprite *
                // 4, with stepIndex clamped to 0..1. Example: direction 2 and sprite 1 read entry
                // 6.
                if (this.state != 2) {
                    if (this.stepIndex > 1) {
                        this.stepIndex = 0;
                    }
                    if (this.stepIndex < 0) {
                        this.stepIndex = 0;
                    }
                    if (n3 != -1 && Draw.getWeaponSprite(kind, n3, variant) != null) {
                        graphics.drawRegion(Draw.getWeaponSprite(kind, n3, variant).image, Player.srcX[kind][this.direction + (n3 << 2)], 0, Player.srcW[kind][this.direction + (n3 << 2)], Player.frameHeight[kind], Player.weaponTransforms[kind][this.direction], this.x + Player.offsetX[kind][this.direction + (n3 << 2)] + anim.offsetX[this.direction][this.stepIndex] + ((animSet != -1) ? Player.animX[animSet][this.direction][this.animCounter] : 0), n + this.y + Player.offsetY[kind][this.direction + (n3 << 2)] + anim.offsetY[this.direction][this.stepIndex] + ((this.direction == 2 && this.stepIndex == 1) ? Player.bodyOffset[kind] : 0) + this.mountOffsetY + ((animSet != -1) ? Player.baseY[animSet][this.direction] : 0) - ((this.direction == 1 && this.stance == 1) ? 5 : 0) + this.floatY, 0);
                    }
                }
                else if (this.stepIndex < anim.srcX[this.direction].length && anim.image != null) {
                    graphics.drawRegion(anim.image, anim.srcX[this.direction][this.stepIndex], anim.srcY[this.direction][this.stepIndex], anim.width[this.direction][this.stepIndex], anim.height[this.direction][this.stepIndex], 0, this.x + anim.offsetX[this.direction][this.stepIndex] + ((animSet != -1) ? Player.animX[animSet][this.direction][this.animCounter] : 0), n + this.y + anim.offsetY[this.direction][this.stepIndex] + this.mountOffsetY + ((animSet != -1) ? Player.baseY[animSet][this.direction] : 0) + this.floatY, 0);
                }
                // The glow shows only standing, walking or charging and only for held sprites
                // above 1; row min(sprite - 1, 3) * 28 plus bob * 7 picks it. Example: sprite 3 at
                // bob 2 reads y 56 + 14 = 70.
                if (this.state == 0 || this.state == 1 || this.state == 4) {
                    final int activeSlot = this.getHeldSpriteId();
                    if (Display.frameCount % 2 == 0) {
                        this.bobPhase = (this.bobPhase + 1) % Player.bobOffsets.length;
                    }
                    if (activeSlot > 1) {
                        int n4 = activeSlot - 1;
                        if (n4 > 3) {
                            n4 = 3;
                        }
                        int n7 = 0;
                        // 9 px lower when no mount is drawn.
                        if (this.getAnimSet() == -1 || ImageDrawer.mountImages == null) {
                            n7 = 9;
                        }
                        graphics.drawRegion(Player.effectSheet, 0, n4 * 28 + Player.bobOffsets[this.bobPhase] * 7, 7, 7, 0, this.x + Player.handX[kind][this.direction], 5 + this.y + n7 + anim.offsetY[this.direction][this.stepIndex] + Player.handY[kind][this.direction] + this.floatY, 0);
                    }
                }
            }
        }
    }

    /**
     * Draws all worn parts standing and facing 0 at (n, n2), overrides applied, in the order
     * boots, helmet, armor, weapon, shield, then the aura image; unlike render it draws the helmet
     * whatever the mount and leaves shieldId unchanged.
     */
    public final void drawAttachments(final Graphics graphics, final short n, final short n2) {
        short n3 = this.helmetId;
        short n4 = this.armorId;
        short n5 = this.weaponId;
        short n6 = this.shieldId;
        short n7 = this.bootsId;
        if (this.equipOverrides[0] != -1) {
            n5 = this.equipOverrides[0];
        }
        if (this.equipOverrides[1] != -1) {
            n6 = this.equipOverrides[1];
        }
        if (this.equipOverrides[2] != -1) {
            n4 = this.equipOverrides[2];
        }
        if (this.equipOverrides[3] != -1) {
            n3 = this.equipOverrides[3];
        }
        if (n7 != -1) {
            Draw.getPart(4, n7).draw(graphics, n, n2);
        }
        if (n3 != -1) {
            Draw.getPart(0, n3).draw(graphics, n, n2);
        }
        if (n4 != -1) {
            Draw.getPart(1, n4).draw(graphics, n, n2);
        }
        if (n5 != -1) {
            Draw.getPart(2, n5).draw(graphics, n, n2);
        }
        if (n6 != -1) {
            Draw.getPart(3, n6).draw(graphics, n, n2);
        }
        if (this.auraType != -1 && this.auraId != -1 && this.auraImage != null) {
            graphics.drawImage(this.auraImage, n + this.auraX, n2 + this.auraY, 0);
        }
    }

    public void setPosition(final short n, final short n2) {
        // Setting a position walks there instead of jumping.
        this.moveTo(n, n2);
    }

    public final void enterBattle(final Actor owner, final AttackInfo attack, byte skillIndex, final byte animVariant) {
        // The skill index selects the cooldown slot, the animator and the aura
        // row in drawAura.
        this.skillIndex = skillIndex;
        if (this.noWeapon) {
            // A player without a weapon gets the skill 0 animator, while cooldown and use time
            // still go to the given skill index.
            this.animator = SkillTable.createAnimator(0, this.kindIndex);
        }
        else {
            this.animator = SkillTable.createAnimator(this.skillIndex, this.kindIndex);
        }
        this.cooldowns[this.skillIndex] = SkillTable.getCooldown(this.skillIndex, Player.skillLevels[skillIndex]);
        this.animator.setVariant(animVariant);
        this.owner = owner;
        this.lastUsedTimes[this.skillIndex] = System.currentTimeMillis();
        this.state = 2;
        // The animator starts with actionPoints at 0; the attack's points and window are set after
        // start().
        this.actionPoints = 0;
        this.animator.start();
        this.actionPoints = attack.points;
        this.attackWindow = attack.window;
        this.tick = 0;
    }

    public final void setItems(final Vector equipped) {
        // All part ids but weaponId are cleared first; when several items share a type, the last
        // one wins.
        this.equipped = equipped;
        this.noWeapon = false;
        this.armorId = -1;
        this.helmetId = -1;
        this.shieldId = -1;
        this.auraId = -1;
        this.auraType = -1;
        this.bootsId = -1;
        for (int i = 0; i < equipped.size(); ++i) {
            final Item item = (Item)equipped.elementAt(i);
            final Product product = Draw.getProduct(item.productId);
            if (product.type == 0) {
                this.armorId = product.spriteId;
            }
            if (product.type == 1) {
                this.helmetId = product.spriteId;
            }
            if (product.type == 2) {
                this.shieldId = product.spriteId;
            }
            // Product types 3 to 7 fill the held-item slot. The same range is used by
            // getHeldSpriteId, getHeldItemDurability, getTotalPower and decayActiveDurability.
            if (product.type == 3 || product.type == 4 || product.type == 5 || product.type == 6 || product.type == 7) {
                this.auraType = product.type;
                this.auraId = product.spriteId;
            }
            // Type 19 is boots and type 13 marks a player with no weapon.
            if (product.type == 19) {
                this.bootsId = product.spriteId;
            }
            if (product.type == 13) {
                this.noWeapon = true;
            }
        }
        // A player whose hp is already 0 or below goes straight to state 3.
        if (this.hp <= 0) {
            this.state = 3;
        }
    }

    public final void setSkills(final Vector skills) {
        this.skills = skills;
    }

    /**
     * Sprite id of the first held item (types 3..7), -1 with none; setItems must have set equipped
     * first.
     */
    private int getHeldSpriteId() {
        for (int i = 0; i < this.equipped.size(); ++i) {
            final Product product = Draw.getProduct(((Item)this.equipped.elementAt(i)).productId);
            if (product.type == 3 || product.type == 4 || product.type == 5 || product.type == 6 || product.type == 7) {
                return product.spriteId;
            }
        }
        return -1;
    }

    /**
     * n picks what is replaced: 0 the slot counts and their time, 1 the shared item list, 2 the
     * shared skill list. The lists are static, so all Player objects see the new ones.
     */
    public final void restoreState(final long stateTime, final int[] slotCounts, final Vector itemList, final Vector skillList, final int n) {
        if (n == 0) {
            this.slotCounts = slotCounts;
            this.stateTime = stateTime;
        }
        if (n == 1) {
            Player.itemList.removeAllElements();
            Player.itemList = itemList;
        }
        if (n == 2) {
            Player.skillList.removeAllElements();
            Player.skillList = skillList;
        }
    }

    public final int getLevel() {
        return super.rank;
    }

    /**
     * hp sets targetHp too, so no pending hpDelay change brings the old value back; bp and sp are
     * cut to short and unknown names are ignored.
     */
    public final void applyStat(final StatValue stat) {
        if (stat.name.equals("hp")) {
            this.targetHp = this.hp = stat.value;
        }
        if (stat.name.equals("mp")) {
            this.mp = stat.value;
        }
        if (stat.name.equals("bp")) {
            this.bp = (short)stat.value;
        }
        if (stat.name.equals("sp")) {
            this.sp = (short)stat.value;
        }
    }

    /**
     * Entry i above 0 is an effect id added with duration array2[i] if not shown yet; 0 or below
     * removes effectIds[i], so the arrays must not be longer than effectIds' seven entries.
     */
    public final void showEffects(final byte[] array, final short[] array2) {
        for (int i = 0; i < array.length; ++i) {
            if (array[i] <= 0) {
                if (this.hasEffect(Player.effectIds[i])) {
                    this.removeEffect(Player.effectIds[i]);
                }
            }
            else if (!this.hasEffect(array[i])) {
                final TimedAnimation timedAnimation = new TimedAnimation(array[i], this.x, this.y);
                timedAnimation.setDuration(array2[i]);
                this.effects.addElement(timedAnimation);
            }
        }
    }

    /**
     * Run after the server's data: the target is set to the current spot so update() does not
     * walk, targetHp matches hp so no delayed change fires, and the name is measured for
     * drawLabel.
     */
    public final void prepareTurn() {
        this.targetX = this.x;
        this.targetY = this.y;
        this.nameWidth = (short)Fonts.text.stringWidth(this.displayName);
        this.targetHp = this.hp;
        this.attackSlot = Player.attackSlotTable[this.kindIndex];
        this.showEffects(this.effectSlots, this.effectValues);
        if (this.injury > 0) {
            this.hurt = true;
        }
        if (this.hp <= 0) {
            this.state = 3;
        }
    }

    /**
     * Durability of the first held item, 0 when none is held.
     */
    public final int getHeldItemDurability() {
        for (int i = 0; i < this.equipped.size(); ++i) {
            final Item item = (Item)this.equipped.elementAt(i);
            final Product product = Draw.getProduct(item.productId);
            if (product.type == 3 || product.type == 4 || product.type == 5 || product.type == 6 || product.type == 7) {
                return item.durability;
            }
        }
        return 0;
    }

    /**
     * Sums power / 10 per item, cut per item, split into held items and the rest; n 0 returns the
     * rest, 1 the held part, anything else both. Example: held power 55, armor 39 and helmet 20
     * give 5 and 3 + 2 = 5, so n 2 returns 10.
     */
    public final int getTotalPower(final int n) {
        int i = 0;
        int n2 = 0;
        int n3 = 0;
        while (i < this.equipped.size()) {
            final Product product = Draw.getProduct(((Item)this.equipped.elementAt(i)).productId);
            if (product.type == 3 || product.type == 4 || product.type == 5 || product.type == 6 || product.type == 7) {
                n2 += product.power / 10;
            }
            else {
                n3 += product.power / 10;
            }
            ++i;
        }
        if (n == 0) {
            n2 = n3;
        }
        else if (n != 1) {
            n2 = n3 + n2;
        }
        return n2;
    }

    public final void decayActiveDurability() {
        for (int i = 0; i < this.equipped.size(); ++i) {
            final Item item = (Item)this.equipped.elementAt(i);
            final Product product = Draw.getProduct(item.productId);
            if (product.type == 3 || product.type == 4 || product.type == 5 || product.type == 6 || product.type == 7) {
                // Every call takes one from wearCounter, and each time it lands on a multiple of
                // 10 durability drops by one: 21 to 20 costs a point, 20 to 19 does not. A counter
                // at 0 stops the wear.
                if (item.wearCounter > 0) {
                    --item.wearCounter;
                    if (item.wearCounter % 10 == 0) {
                        --item.durability;
                    }
                }
            }
        }
    }

    public final void decayPassiveDurability() {
        for (int i = 0; i < this.equipped.size(); ++i) {
            final Item item = (Item)this.equipped.elementAt(i);
            final Product product = Draw.getProduct(item.productId);
            // The same wear rule for armor, helmet and shield (types 0, 1, 2).
            if (product.type == 0 || product.type == 1 || product.type == 2) {
                if (item.wearCounter > 0) {
                    --item.wearCounter;
                    if (item.wearCounter % 10 == 0) {
                        --item.durability;
                    }
                }
            }
        }
    }

    public final boolean hasDisplayIcon() {
        // -1 means no display icon.
        return this.iconId != -1;
    }

    public final boolean isIconShown() {
        return this.hasDisplayIcon();
    }

    public final boolean isSelectable() {
        return true;
    }

    /**
     * Falls back to the Actor's icon when this player has none.
     */
    public final int getDisplayIcon() {
        int n;
        if (this.hasDisplayIcon()) {
            n = this.iconId;
        }
        else {
            n = super.getDisplayIcon();
        }
        return n;
    }

    static {
        // Set here, before any constructor runs, because the constructor sizes slotCounts and
        // slotTimes from it.
        Player.slotCount = 25;
        Player.statusIcons = null;
        Player.paused = false;
        Player.rangeTable = new byte[5];
        Player.itemList = new Vector();
        Player.skillList = new Vector();
        Player.effectList = new Vector();
        Player.buffList = new Vector();
        Player.cooldownMinutes = 0;
        Player.statusText = "";
        // Starting speed of every new Player; the walk step in update() adds up to 4 to it.
        Player.defaultSpeed = 3;
        Player.idleFrames = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1 };
        Player.walkFrames = new byte[] { 2, 2, 2, 0, 0, 0, 3, 3, 3, 0, 0, 0 };
        Player.runFrames = new byte[] { 2, 2, 2, 0, 0, 3, 3, 3, 0, 0 };
        attackSlotTable = new byte[] { 1, 1, 2, 1, 2 };
        // Mount tables for sets 0..6 and directions 0..3, read only when a mount is drawn.
        Player.regionX = new short[][][] { { { 95, 112, 130 }, { 246, 263, 280 }, { 216, 182, 149 }, { 298, 329, 363 } }, { { 119, 138, 158 }, { 308, 325, 341 }, { 267, 223, 178 }, { 359, 400, 444 } }, { { 107, 124, 140 }, { 276, 292, 309 }, { 239, 197, 158 }, { 324, 362, 404 } }, { { 115, 133, 150 }, { 296, 313, 330 }, { 254, 210, 167 }, { 347, 387, 433 } }, { { 129, 152, 179, 152 }, { 210, 233, 260, 233 }, { 0, 43, 86, 43 }, { 291, 334, 377, 334 } }, { { 180, 210, 255, 210 }, { 303, 333, 379, 333 }, { 0, 60, 120, 60 }, { 427, 487, 547, 487 } }, { { 0, 24, 48 }, { 171, 192, 213 }, { 72, 106, 140 }, { 234, 265, 299 } } };
        Player.bodyOffX = new byte[][] { { 0, 0, -3, 3 }, { 0, 0, -3, 3 }, { 0, 0, -3, 3 }, { 0, 0, -3, 3 }, { 0, 0, -3, 3 }, { 0, 0, 3, -4 }, { 0, 0, -3, 3 } };
        Player.bodyOffY = new byte[][] { new byte[4], new byte[4], new byte[4], new byte[4], new byte[4], { -2, 0, 7, 7 }, new byte[4] };
        Player.baseY = new byte[][] { { -12, -7, -10, -10 }, { -12, -7, -10, -10 }, { -12, -7, -10, -10 }, { -12, -7, -10, -10 }, { -12, -7, -10, -10 }, { -12, -7, -10, -10 }, { -12, -7, -10, -10 } };
        Player.animY = new byte[][][] { { { 0, -2, 0 }, { 0, -2, 0 }, { 0, -2, 2 }, { 0, -2, 2 } }, { { 0, -2, 0 }, { 0, -2, 0 }, { 0, -2, 2 }, { 0, -2, 2 } }, { { 0, -2, 0 }, { 0, -2, 0 }, { 0, -2, 2 }, { 0, -2, 2 } }, { { 0, -2, 0 }, { 0, -2, 0 }, { 0, -2, 2 }, { 0, -2, 2 } }, { { 0, -2, 0, -2 }, { 0, -2, 0, -2 }, { 0, -2, 0, -2 }, { 0, -2, 0, -2 } }, { { -3, -2, 1, -2 }, { 0, -2, 1, -2 }, { 0, -2, 1, -2 }, { 0, -2, 1, -2 } }, { { 0, -2, 0 }, { 0, -2, 0 }, { 0, -2, 2 }, { 0, -2, 2 } } };
        Player.animX = new byte[][][] { { { 0, 0, 0 }, { 0, 0, 0 }, { 0, -2, 0 }, { 0, 2, 0 } }, { { 0, 0, 0 }, { 0, 0, 0 }, { 0, -2, 0 }, { 0, 2, 0 } }, { { 0, 0, 0 }, { 0, 0, 0 }, { -2, -2, -2 }, { 2, 2, 2 } }, { { 0, 0, 0 }, { 0, 0, 0 }, { -2, -2, -2 }, { 2, 2, 2 } }, { { 0, 0, 0, 0 }, { 0, 0, 0, 0 }, { -4, -4, -4, -4 }, { 2, 2, 2, 2 } }, { { 0, 0, 0, 0 }, { 0, 0, 0, 0 }, { -4, -4, -2, -4 }, { 2, 2, 1, 2 } }, { { 0, 0, 0 }, { 0, 0, 0 }, { 0, -2, 0 }, { 0, 2, 0 } } };
        Player.shadowOffX = new byte[][] { { 0, 0, -2, 2 }, { 0, 0, -2, 2 }, { 0, 0, -2, 2 }, { 0, 0, -2, 2 }, { 0, 0, -2, 2 }, { 0, 0, -2, 2 }, { 0, 0, -2, 2 } };
        Player.regionW = new byte[][][] { { { 18, 18, 18 }, { 17, 17, 17 }, { 31, 34, 33 }, { 31, 34, 33 } }, { { 20, 20, 20 }, { 17, 17, 17 }, { 41, 44, 44 }, { 41, 44, 44 } }, { { 17, 17, 17 }, { 16, 16, 16 }, { 37, 42, 40 }, { 37, 42, 40 } }, { { 17, 17, 17 }, { 17, 17, 17 }, { 41, 45, 43 }, { 41, 45, 43 } }, { { 23, 27, 31, 27 }, { 23, 27, 31, 27 }, { 43, 43, 43, 43 }, { 43, 43, 43, 43 } }, { { 30, 45, 48, 45 }, { 30, 45, 48, 45 }, { 60, 60, 60, 60 }, { 60, 60, 60, 60 } }, { { 24, 24, 24 }, { 21, 21, 21 }, { 34, 34, 31 }, { 31, 34, 34 } } };
        Player.regionH = new byte[] { 28, 26, 23, 27, 35, 45, 37 };
        Player.sparkleOffset = 0;
        Player.bobOffsets = new byte[] { 0, 1, 2, 3, 2, 1 };
        // Shown only in battle; out of battle drawAura uses row 0.
        Player.stateRows = new byte[][] { { 0, 1, 2, 0, 0, 2, 2, 2, 2 }, { 0, 1, 2, 0, 0, 2, 2, 2, 2 }, { 0, 1, 2, 0, 0, 0, 2, 2, 2, 2, 2 }, { 0, 1, 2, 0, 0, 2, 2, 2, 2 }, { 0, 1, 2, 0, 0, 2, 2, 2, 2 } };
        Player.templates = new SkillTemplate[5][7][7];
        Player.weaponTransforms = new byte[][] { { 2, 0, 0, 0 }, { 0, 2, 2, 0 }, { 2, 0, 0, 2 }, { 0, 2, 0, 0 }, { 0, 2, 2, 0 } };
        Player.srcX = new byte[][] { { 0, 0, 21, 21, 0, 0, 21, 21, 0, 0, 21, 21, 0, 0, 21, 21, 0, 0, 21, 21, 0, 0, 21, 21, 0, 0, 29, 14 }, { 12, 12, 0, 0, 12, 12, 0, 0, 12, 12, 0, 0, 12, 12, 0, 0, 12, 12, 0, 0, 12, 12, 0, 0, 11, 11, 0, 0 }, new byte[28], { 15, 15, 38, 0, 15, 15, 38, 0, 15, 15, 38, 0, 15, 15, 38, 0, 15, 15, 38, 0, 15, 15, 38, 0, 16, 16, 43, 0 }, { 14, 14, 0, 0, 15, 15, 0, 0, 15, 15, 0, 0, 15, 15, 0, 0, 16, 16, 0, 0, 19, 19, 0, 0, 21, 21, 0, 0 } };
        Player.srcW = new byte[][] { { 21, 21, 11, 11, 21, 21, 11, 11, 21, 21, 11, 11, 21, 21, 11, 11, 21, 21, 11, 11, 21, 21, 11, 11, 14, 14, 5, 15 }, { 19, 19, 9, 11, 19, 19, 9, 11, 19, 19, 9, 11, 19, 19, 9, 11, 20, 20, 12, 12, 19, 19, 9, 11, 20, 20, 12, 12 }, { 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 15, 15, 15, 15, 14, 14, 14, 14, 15, 15, 15, 15 }, { 24, 24, 8, 15, 24, 24, 8, 15, 24, 24, 8, 15, 24, 24, 8, 15, 24, 24, 8, 15, 24, 24, 8, 15, 24, 24, 8, 15 }, { 21, 21, 14, 14, 21, 21, 15, 15, 21, 21, 15, 15, 21, 21, 15, 15, 22, 22, 16, 16, 21, 21, 15, 15, 26, 26, 20, 20 } };
        Player.offsetX = new byte[][] { { 0, 0, -6, 0, 0, 0, -6, 0, 0, 0, -6, 0, 0, 0, -6, 0, 0, 0, -6, 0, 0, 0, -6, 0, 6, 2, 0, 1 }, { 0, 0, -5, 0, 0, 0, -5, 0, 0, 0, -5, 0, 0, 0, -5, 0, 0, 0, -7, 0, 0, 0, -5, 0, 0, 0, -7, 0 }, new byte[28], new byte[28], { 0, 0, 0, 0, 0, 0, -1, 0, 0, 0, -1, 0, 0, 0, -1, 0, 0, 0, -1, 0, 3, -2, 1, 1, 0, -2, -2, -2 } };
        Player.offsetY = new byte[][] { { 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0 }, { 0, 0, -3, 0, 0, 0, -3, 0, 0, 0, -3, 0, 0, 0, -3, 0, 0, 0, -3, 0, 0, 0, -3, 0, 0, 0, -3, 0 }, new byte[28], new byte[28], new byte[28] };
        Player.frameHeight = new byte[] { 21, 40, 14, 28, 20 };
        Player.bodyOffset = new byte[] { 0, -1, 0, 0, 0 };
        Player.handX = new byte[][] { { 7, -15, 7, -12 }, { 6, -14, -4, -1 }, { -12, 3, 8, -12 }, { 9, -15, 7, -10 }, { -14, -13, 7, -11 } };
        Player.handY = new byte[][] { { -12, -8, -10, -1 }, { -12, -8, -15, -11 }, { -6, -6, -6, -6 }, { -12, -5, -19, 0 }, { -18, 3, 0, -4 } };
        Player.offsetA = new int[][] { new int[5], { 2, 0, 0, 3, 0 }, new int[5], new int[5], { 0, 4, 0, 0, 0 } };
        Player.offsetB = new int[][] { new int[5], new int[5], new int[5], new int[5], { 1, 0, 0, 0, 0 } };
        Player.offsetC = new int[][] { { 0, -25, 0, 25, 15 }, { 10, 0, -15, 10, -10 }, { 5, 0, 0, -35, -5 }, { -20, 5, 35, 0, -10 }, { 80, -5, 5, 30, 0 } };
        Player.offsetD = new int[][] { { 0, -5, -15, 20, 0 }, { -90, 0, -15, 40, -35 }, { 0, 0, 0, -5, -15 }, { -20, 10, 5, 0, -10 }, { -25, 0, 0, 20, 0 } };
        // Seven effect ids, matching the seven effectSlots.
        effectIds = new byte[] { 19, 20, 22, 23, 24, 25, 27 };
    }
}
