/*
 * Animates and draws one creature on the map. update() runs a state machine that picks the
 * animation frame: 0 stands still, 2 walks toward a target, 3 applies the behavior, 4 plays a
 * timed effect and returns to 0, and 5 drifts after a launch and then removes the creature.
 * paint() uses frameTable to turn sprite kind, direction and frame into a row of the sprite strip.
 * Sprite metadata comes from the shared Draw.spriteInfos array, indexed by spriteId, and a missing
 * entry is requested from the Session.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class Creature extends Actor
{
	/** Sprite frame lookup, indexed by [kind][direction][frame]. */
	public static final byte[][][] frameTable;
	/** When set, the creature is placed directly and is not moved by launches or knock-backs. */
	public boolean stationary = false;
	public Behavior behavior;
	public short targetX;
	public short targetY;
	public short frameTick;
	public short velocityX;
	public short velocityY;
	public short spriteId;
	/**
	 * Earliest millisecond at which update may request a missing sprite. It starts at 0, so the
	 * first update can ask at once.
	 */
	private long spriteRetryTime;
	/**
	 * Set on every frame of state 5. While it is set, a second launch(), or the three-second
	 * deadline in update, removes the creature.
	 */
	private boolean launched = false;
	/** Icon column in the effect sheet for each offset index. */
	byte[] effectFrames = new byte[] { 1, 4, 0, 2, 3 };
	/**
	 * Keeps update from requesting the same sprite on every frame. setSpriteId clears it after
	 * loading.
	 */
	private boolean spriteRequested = false;
	/**
	 * Deadline in whole seconds, compared against currentTimeMillis()/1000.
	 */
	private long removeAtSecond;
	/**
	 * Set by applySpawnData. Until then, update refreshes the name tag every 15 seconds.
	 */
	private boolean spawned = false;
	private long nameTagRefreshTime = System.currentTimeMillis();
	/**
	 * Stored by attachTo together with attachTarget.
	 */
	public int dataArg = 0;
	public Actor attachTarget;

	/**
	 * Kinds 1 and 3 use rows 0-3 for directions 0 and 2 and rows 4-7 for directions 1 and 3. Kind
	 * 2 uses rows 0-3 in every direction. Kind 4 always maps to row 0.
	 */
	static
	{
		byte[] kind0Dir0 = new byte[4];
		kind0Dir0[1] = 1;
		kind0Dir0[2] = 2;
		kind0Dir0[3] = 3;
		byte[] kind0Dir1 = new byte[] { 4, 5, 6, 7 };
		byte[] kind0Dir2 = new byte[] { 8, 9, 10, 11 };
		byte[] kind0Dir3 = new byte[] { 12, 13, 14, 15 };
		byte[][] kind0;
		(kind0 = new byte[4][])[0] = kind0Dir0;
		kind0[1] = kind0Dir1;
		kind0[2] = kind0Dir2;
		kind0[3] = kind0Dir3;
		byte[] kind1Dir0 = new byte[4];
		kind1Dir0[1] = 1;
		kind1Dir0[2] = 2;
		kind1Dir0[3] = 3;
		byte[] kind1Dir1 = new byte[] { 4, 5, 6, 7 };
		byte[] kind1Dir2 = new byte[4];
		kind1Dir2[1] = 1;
		kind1Dir2[2] = 2;
		kind1Dir2[3] = 3;
		byte[] kind1Dir3 = new byte[] { 4, 5, 6, 7 };
		byte[][] kind1;
		(kind1 = new byte[4][])[0] = kind1Dir0;
		kind1[1] = kind1Dir1;
		kind1[2] = kind1Dir2;
		kind1[3] = kind1Dir3;
		byte[] kind2Dir0 = new byte[4];
		kind2Dir0[1] = 1;
		kind2Dir0[2] = 2;
		kind2Dir0[3] = 3;
		byte[] kind2Dir1 = new byte[4];
		kind2Dir1[1] = 1;
		kind2Dir1[2] = 2;
		kind2Dir1[3] = 3;
		byte[] kind2Dir2 = new byte[4];
		kind2Dir2[1] = 1;
		kind2Dir2[2] = 2;
		kind2Dir2[3] = 3;
		byte[] kind2Dir3 = new byte[4];
		kind2Dir3[1] = 1;
		kind2Dir3[2] = 2;
		kind2Dir3[3] = 3;
		byte[][] kind2;
		(kind2 = new byte[4][])[0] = kind2Dir0;
		kind2[1] = kind2Dir1;
		kind2[2] = kind2Dir2;
		kind2[3] = kind2Dir3;
		byte[] kind3Dir0 = new byte[4];
		kind3Dir0[1] = 1;
		kind3Dir0[2] = 2;
		kind3Dir0[3] = 3;
		byte[] kind3Dir1 = new byte[] { 4, 5, 6, 7 };
		byte[] kind3Dir2 = new byte[4];
		kind3Dir2[1] = 1;
		kind3Dir2[2] = 2;
		kind3Dir2[3] = 3;
		byte[] kind3Dir3 = new byte[] { 4, 5, 6, 7 };
		byte[][] kind3;
		(kind3 = new byte[4][])[0] = kind3Dir0;
		kind3[1] = kind3Dir1;
		kind3[2] = kind3Dir2;
		kind3[3] = kind3Dir3;
		byte[] kind4Dir0 = new byte[4];
		byte[] kind4Dir1 = new byte[4];
		byte[] kind4Dir2 = new byte[4];
		byte[][] kind4;
		(kind4 = new byte[4][])[0] = kind4Dir0;
		kind4[1] = kind4Dir1;
		kind4[2] = kind4Dir2;
		kind4[3] = new byte[4];
		byte[][][] table;
		(table = new byte[5][][])[0] = kind0;
		table[1] = kind1;
		table[2] = kind2;
		table[3] = kind3;
		table[4] = kind4;
		frameTable = table;
	}

	/**
	 * Returns "" when the table or this sprite's entry is absent.
	 */
	public final String getName()
	{
		if (Draw.spriteInfos == null) return "";
		return Draw.spriteInfos[this.spriteId] == null ? "" : Draw.spriteInfos[this.spriteId].name;
	}

	/**
	 * When the entry is missing, it is loaded and the request flag is cleared. If the entry is
	 * then present, the hit box, pivot and variant are copied from it and the retry time is pushed
	 * 10 seconds ahead.
	 */
	public final void setSpriteId(short newId)
	{
		this.spriteId = newId;
		if(Draw.spriteInfos != null && Draw.spriteInfos[newId] == null)
		{
			Draw.loadSprite(newId);
			this.spriteRequested = false;
		}


		if (Draw.spriteInfos != null && Draw.spriteInfos[newId] != null)
		{
			super.variant = Draw.spriteInfos[newId].variant;
			super.hitWidth = Draw.spriteInfos[newId].hitWidth;
			super.hitHeight = Draw.spriteInfos[newId].hitHeight;
			super.pivotX = Draw.spriteInfos[newId].pivotX;
			super.pivotY = Draw.spriteInfos[newId].pivotY;
			this.spriteRetryTime = System.currentTimeMillis() + 10000L;
		}

	}

	public final void idle()
	{
	}

	public void paint(Graphics g)
	{
		// Culls creatures outside the view, with 30 extra pixels allowed below. An off-screen
		// creature also skips super.paint.
		if(this.x < GameController.viewX ? false : (this.x > GameController.viewX + Display.screenWidth ? false : (this.y < GameController.viewY ? false : (this.y > GameController.viewY + Display.screenHeight + 30 ? false : true))) == false)
		{
			return;
		}else if(!this.hidden)
		{
			// A nonzero elevation always shows frame 3.
			if (super.elevation != 0)
			{
				this.frame = 3;
			}


			byte spriteOffsetX = 0;
			byte spriteOffsetY = 0;

			if (Draw.spriteInfos[this.spriteId] != null)
			{
				// Example: kind 1, direction 1, frame 2 gives row 6, so the source y is 6 *
				// frameHeight.
				byte frameIndex = frameTable[Draw.spriteInfos[this.spriteId].kind][this.direction][this.frame];

				if(Draw.spriteInfos[spriteId].image!=null)
				{
					spriteOffsetX = Draw.spriteInfos[this.spriteId].offsetX;
					spriteOffsetY = Draw.spriteInfos[this.spriteId].offsetY;
				}

				// Anchor 3 is HCENTER|VCENTER. The offsets apply only once the image is loaded.
				g.drawImage(Draw.spriteSheet, this.x + spriteOffsetX, this.y + spriteOffsetY, 3);

				if(Draw.spriteInfos[spriteId].image!=null)
				{
					// Draws with anchor 0, which is TOP|LEFT. Elevation is added to y, so a
					// negative elevation raises the sprite.
					g.drawRegion(Draw.spriteInfos[this.spriteId].image, 0, frameIndex * Draw.spriteInfos[this.spriteId].frameHeight, Draw.spriteInfos[this.spriteId].frameWidth, Draw.spriteInfos[this.spriteId].frameHeight, 0, this.x - Draw.spriteInfos[this.spriteId].anchorX + super.offsetX, this.y - Draw.spriteInfos[this.spriteId].anchorY + super.elevation + super.offsetY + this.extraOffsetY, 0);
				}
			}


			for(int i = 0; i < this.effects.size(); ++i)
			{
				((TimedAnimation)this.effects.elementAt(i)).draw(g);
			}
		}

		super.paint(g);
	}

	/**
	 * Draws facing direction 0 at drawX, y 0, with the offset icon below it. Any exception, such
	 * as a missing entry or image, is swallowed and nothing more is drawn.
	 */
	public void paintAt(Graphics g, int drawX)
	{
		if (super.elevation != 0)
		{
			this.frame = 3;
		}

		try
		{
			byte frameIndex = frameTable[Draw.spriteInfos[this.spriteId].kind][0][this.frame];

			g.drawRegion(Draw.spriteInfos[this.spriteId].image,
			                0, frameIndex * Draw.spriteInfos[this.spriteId].frameHeight,
			                Draw.spriteInfos[this.spriteId].frameWidth,
			                Draw.spriteInfos[this.spriteId].frameHeight,
			                0, drawX - Draw.spriteInfos[this.spriteId].anchorX,
			                0, 0);

			// effectFrames[offsetIndex] << 4 selects a 16-pixel column. For example, offsetIndex 2
			// gives column 0 and offsetIndex 0 gives x 16. Anchor 20 is TOP|LEFT.
			g.drawRegion(Draw.effectSheet, this.effectFrames[super.offsetIndex] << 4, 0, 16, 16, 0, drawX - 15, 23, 20);
		}
		catch(Exception e)
		{
			;
		}
	}

	/**
	 * Enters state 5 with the given velocity. If the creature was already launched, it is removed
	 * at once with an effect instead.
	 */
	public void launch(int dx, int dy)
	{
		super.state = 5;
		this.frameTick = 0;
		this.velocityX = (short)dx;
		this.velocityY = (short)dy;

		if(launched)
		{
			Display.world.spawnEffect(this.x, this.y);
			this.removed = true;
		}
	}

	public void update()
	{
		if(!this.spawned && System.currentTimeMillis() - this.nameTagRefreshTime > 15000L)
		{
			this.nameTagRefreshTime = System.currentTimeMillis();
			Display.world.nameTags.refresh(id);
		}

		// Requests the sprite once after the retry time has passed.
		if(Draw.spriteInfos!=null && Draw.spriteInfos[this.spriteId] == null && !this.spriteRequested && System.currentTimeMillis() > this.spriteRetryTime)
		{
			this.spriteRequested = true;
			Session.getInstance().requestSprite(this.spriteId);
		}


		if (this.statusActive && System.currentTimeMillis() > this.statusEndTime)
		{
			this.statusActive = false;
		}


		// Decrements i after a removal so the following animation is not skipped. Active
		// animations are placed 12 pixels above the creature.
		for(int i = 0; i < this.effects.size(); ++i)
		{
			TimedAnimation animation;
			(animation = (TimedAnimation)this.effects.elementAt(i)).update();
			if(animation.finished)
			{
				this.effects.removeElementAt(i--);
			}
			else
			{
				animation.setPosition(this.x, animation.isActiveState() ? this.y - 12 : this.y);
			}
		}

		super.update();
		// When hitTimer reaches 0, health is clamped to maxHealth, and a maxHealth of 0 forces
		// health to 0. Zero health then enters state 4. Example: setHealth(0) leads to state 4
		// twenty updates later.
		if (super.hitTimer > 0)
		{
			--super.hitTimer;

			if (super.hitTimer == 0)
			{
				if (super.maxHealth < 0) super.maxHealth = 0;

				if (super.health > super.maxHealth || super.maxHealth == 0)
				{
					super.health = super.maxHealth;
				}

				if (super.health == 0)
				{
					super.state = 4;
				}
			}
		}

		super.advance();
		switch (super.state)
		{
			case 0:
				super.frame = 0;
				break;
			default:
				break;
			// frameTick runs 1 through 6, then resets to 0 at 7. Ticks 1, 2 and 0 show frame 0,
			// and ticks 3 to 6 show frame 1.
			case 2:
				++this.frameTick;

				if (this.frameTick > 6)
				{
					this.frameTick = 0;
				}

				if (this.frameTick > 2)
				{
					super.frame = 1;
				}
				else
				{
					super.frame = 0;
				}

				if (!super.hidden)
				{
					this.moveToTarget();
				}
				break;
			// Applies the behavior on ticks 1 to 6, then switches to walking on tick 7.
			case 3:
				super.frame = 2;
				++this.frameTick;
				if (this.frameTick > 6)
				{
					this.frameTick = 0;
					super.state = 2;
				}
				else if (this.behavior != null)
				{
					this.behavior.apply(this);
				}
				break;
			// Spawns the effect on tick 5 and returns to state 0 after tick 7.
			case 4:
				super.frame = 3;
				++this.frameTick;

				if (this.frameTick == 5)
				{
					Display.world.spawnEffect(super.x, super.y);
				}

				if (this.frameTick > 7)
				{
					this.frameTick = 0;
					super.state = 0;
				}
				break;
			case 5:
				super.frame = 3;
				++this.frameTick;
				if(!stationary)
				{
					super.x += this.velocityX;
					super.y += this.velocityY;
				}
				// The shift halves the velocity each frame. launch(16,0) moves 16, 8, 4, 2, 1 and
				// then 0, but -16 ends at -1 and keeps drifting one pixel per frame.
				this.velocityX = (short)(this.velocityX >> 1);
				this.velocityY = (short)(this.velocityY >> 1);

				if (this.frameTick == 5)
				{
					Display.world.spawnEffect(super.x, super.y);
				}

				this.launched = true;
				// Refreshed on every frame of state 5. The creature is normally removed after tick
				// 7.
				this.removeAtSecond = System.currentTimeMillis() / 1000L + 3L;
				if (this.frameTick > 7)
				{
					this.launched = false;
					this.removed = true;
				}
		}

		// Fires only when the state leaves 5 while launched is still set, three seconds after the
		// last launched frame.
		if (this.launched && this.removeAtSecond - System.currentTimeMillis() / 1000L <= 0L)
		{
			Display.world.spawnEffect(super.x, super.y);
			this.removed = true;
		}
	}

	/** Moves the creature one step towards its target. */
	public void moveToTarget()
	{
		// Snaps each axis once close enough: x when within speed inclusive, y only when strictly
		// under speed. Otherwise it steps x first and y only after x matches. Example: speed 2
		// from (0,0) to (5,3) goes x to 2, x to 4, then x to 5 with y to 2, then y to 3, and
		// finally state 0.
		boolean reachedX = false;
		boolean reachedY = false;
		int dx = Math.abs(this.x - this.targetX);
		int dy = Math.abs(this.y - this.targetY);

		if (dx <= super.speed)
		{
			this.x = this.targetX;
			reachedX = true;
		}

		if (dy < super.speed)
		{
			this.y = this.targetY;
			reachedY = true;
		}

		if (reachedX && reachedY)
		{
			super.state = 0;
			this.velocityX = 0;
			this.velocityY = 0;
			this.frameTick = 0;
		}
		else
		{
			// Directions: 3 is +x, 2 is -x, 1 is -y, 0 is +y.
			if (this.x < this.targetX)
			{
				this.x += super.speed;
				super.direction = 3;
			}
			else if (this.x > this.targetX)
			{
				this.x -= super.speed;
				super.direction = 2;
			}
			else if (this.y > this.targetY)
			{
				this.y -= super.speed;
				super.direction = 1;
			}
			else if (this.y < this.targetY)
			{
				super.direction = 0;
				this.y += super.speed;
			}
		}
	}

	/**
	 * Keeps state 3 if it is active. Otherwise it walks, or idles when already at the point.
	 */
	public final void setTarget(short x, short y)
	{
		if (super.state != 3 && this.x == x && this.y == y)
		{
			super.state = 0;
		}
		else
		{
			this.targetX = x;
			if(Draw.spriteInfos != null && Draw.spriteInfos[spriteId] != null && Draw.spriteInfos[spriteId].kind == 4)
			{
				targetY = y;
			}
			else
			{
				// nextInt() % 8 ranges from -7 to 7, so y is shifted by -11 to +3.
				this.targetY = (short)(y - 4 + Display.random.nextInt() % 8);
			}

			if(super.state != 3)
			{
				super.state = 2;
			}

			if(super.state != 3 && this.x == this.targetX && this.y == this.targetY)
			{
				super.state = 0;
			}
		}
	}

	/**
	 * Stationary creatures are placed directly. Others only store the target, and state 0 keeps
	 * them still until a walk starts. spriteId is assigned without setSpriteId, so the hit box and
	 * pivot are not refreshed.
	 */
	public void applySpawnData(SpawnData data)
	{
		if (this.stationary)
		{
			super.x = data.x;
			super.y = data.y;
		}
		else
		{
			this.targetX = data.x;
			this.targetY = data.y;
		}

		super.maxHealth = super.health = data.health;
		this.offsetIndex = data.offsetIndex;
		super.state = 0;
		this.frameTick = 0;
		this.velocityX = 0;
		this.velocityY = 0;
		this.spriteId = data.spriteId;

		if(Draw.spriteInfos != null && Draw.spriteInfos[spriteId] != null)
		{
			super.speed = Draw.spriteInfos[spriteId].speed;
			super.radius = Draw.spriteInfos[spriteId].radius;

			// loadRequested lives on the shared entry, so the image is requested once for all
			// creatures using that sprite.
			if(Draw.spriteInfos[spriteId].image == null && !Draw.spriteInfos[spriteId].loadRequested)
			{
				Session.getInstance().requestSpriteImage(Draw.spriteInfos[spriteId].requestX, Draw.spriteInfos[this.spriteId].requestY);
				Draw.spriteInfos[spriteId].loadRequested = true;
			}
		}

		super.teamId = data.team;
		// Only sprites 84 and 90 take the variant from the data. Others keep their current
		// variant.
		if (spriteId == 84 || spriteId == 90)
		{
			super.variant = data.variant;
		}

		this.spawned = true;
	}

	/** Stops movement and switches to the behavior state. */
	public final void startWaiting()
	{
		super.state = 3;
		this.velocityX = 0;
		this.velocityY = 0;
		this.frameTick = 0;
	}

	/** Attaches the creature to another object and gives it a new behavior. */
	public final void attachTo(Actor target, int data)
	{
		super.state = 3;
		this.velocityX = 0;
		this.velocityY = 0;
		this.frameTick = 0;
		this.dataArg = data;
		this.attachTarget = target;
		this.behavior = Behaviors.create(8, 4);
		return;
	}

	/** Gives sprite 90 a behavior that follows the given path. */
	public void setPath(Vector path, byte pathType)
	{
		super.state = 3;
		this.velocityX = 0;
		this.velocityY = 0;
		this.frameTick = 0;

		// Other sprites enter state 3 but keep their existing behavior.
		if (this.spriteId == 90)
		{
			this.behavior = Behaviors.createPath();
			this.behavior.setPath(path);
		}
	}

	public void knockBack()
	{
		if (!stationary)
		{
			super.elevation = -3;
			super.gravity = -5;
		}
	}

	/**
	 * Health is not clamped here and may go negative until the hit timer clamps it.
	 */
	public final void takeDamage(int damage)
	{
		super.health -= damage;
	}

	/** Sets maximum and current health and starts the hit timer. */
	public void setHealth(int value)
	{
		super.maxHealth = value;
		super.health = super.maxHealth;
		// After 20 updates, update clamps health and checks it for zero.
		super.hitTimer = 20;
	}

	public final boolean isTargetable()
	{
		return true;
	}

	public final boolean isStationary()
	{
		return stationary;
	}
}
