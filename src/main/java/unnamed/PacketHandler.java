/*
 * Decodes each packet from the game server and applies it to the client's state: Display.world,
 * GameClient.game, the Draw tables, MonsterData and the open screens. dispatch first marks the
 * last request as answered, then handles login and messages itself and passes any other command to
 * dispatchWorld, dispatchLists and dispatchShop in turn; each returns true once it has consumed
 * the command. Every case reads its fields straight from the payload stream, so the order of reads
 * is the protocol's layout and must match what the server writes.
 */
package unnamed;

import java.io.DataInputStream;
import java.util.Vector;

/** Hands each packet from the game server on; the command numbers are the protocol's. */
public final class PacketHandler {
    static final byte LOGIN_OK = 1;
    static final byte MESSAGE = 14;
    static final byte PLAYER = 2;
    static final byte MOVE = 3;
    static final byte EQUIPMENT = 4;
    static final byte STAT = 5;
    static final byte MONSTER = 6;
    static final byte HIT = 7;
    static final byte BATTLE = 8;
    static final byte BUBBLE = 9;
    static final byte ACT = 10;
    static final byte PET = 11;
    static final byte ARROWS = 12;
    static final byte MISSILE = 13;
    static final byte BOOST = 19;
    static final byte EFFECTS = 20;
    static final byte SPRITE_INFO = 21;
    static final byte SPRITE_IMAGE = 22;
    static final byte OWN_STATE = 23;
    static final byte POISON = 24;
    static final byte LIST = 25;
    static final byte PLACES = 27;
    static final byte CHANNEL = 28;
    static final byte CLOSED = 29;
    static final byte CATALOG = 17;
    static final byte BAG = 18;
    static final byte SHOP = 30;
    static final byte BOUGHT = 31;
    static final byte TRADE_OFFER = 32;

    public static void dispatch(Packet packet) throws Exception {
        // A packet of any command counts as the reply, so the pending request is dropped before
        // the packet is handled.
        if (ConnectionManager.client != null) {
            ConnectionManager.client.received();
        }
        DataInputStream in = packet.stream();
        switch (packet.command) {
        case LOGIN_OK: {
            Player hero = new Player();
            hero.id = in.readInt();
            hero.displayName = in.readUTF();
            hero.x = in.readShort();
            hero.y = in.readShort();
            hero.gold = in.readLong();
            GameController.enterWorld(hero);
            break;
        }
        case MESSAGE:
            Display.showMessage(in.readUTF());
            break;
        default:
            if (!dispatchWorld(packet.command, in) && !dispatchLists(packet.command, in)) {
                dispatchShop(packet.command, in);
            }
        }
    }

    static boolean dispatchWorld(byte command, DataInputStream in) throws Exception {
        GameController world = Display.world;
        // Only world commands 2..13 and 19..24 are taken, and only while a world exists. Command
        // 17, for example, is above MISSILE and below BOOST, so it returns false and falls through
        // to dispatchShop.
        if (world == null || command < PLAYER || command > POISON || command > MISSILE && command < BOOST) {
            return false;
        }
        long now = System.currentTimeMillis();
        switch (command) {
        // The short is used directly as an index into the sprite tables; the monster record's
        // image id is the sprite id itself.
        case SPRITE_INFO: {
            short id = in.readShort();
            Draw.spriteInfos[id] = SpriteInfo.read(in);
            MonsterData.monsters[id] = new ItemData();
            MonsterData.monsters[id].imageId = id;
            world.spriteArrived(id);
            return true;
        }
        case SPRITE_IMAGE: {
            short rx = in.readShort();
            short ry = in.readShort();
            // Everything after the two request coordinates is the image data, wrapped in a new
            // Packet for the loader.
            byte[] rest = new byte[in.available()];
            in.readFully(rest);
            ResourceLoader loader = new ResourceLoader();
            loader.load(new Packet(command, rest));
            // Every SpriteInfo whose request coordinates match gets the same image, so several
            // sprites can share one download.
            for (int i = 0; i < Draw.SPRITES; i++) {
                SpriteInfo info = Draw.spriteInfos[i];
                if (info != null && info.requestX == rx && info.requestY == ry) {
                    info.image = loader.image;
                }
            }
            return true;
        }
        case ARROWS: {
            short x = in.readShort();
            short y = in.readShort();
            for (int n = in.readByte(); n > 0; n--) {
                // Each arrow lands around (x, y), offset by Draw.random(40) - 20 across and
                // Draw.random(30) - 15 down.
                Effects.flying.addElement(new Arrow(Draw.arrow, x + Draw.random(40) - 20, y + Draw.random(30) - 15));
            }
            return true;
        }
        case BOOST: {
            BoostEffect b = new BoostEffect();
            b.spriteId = in.readShort();
            b.x = in.readShort();
            b.y = in.readShort();
            // A blank 80 by 89 image is put in the sheet slot so drawing finds an ImageHolder
            // before the real sheet arrives.
            if (Draw.sheets[b.spriteId] == null) {
                Draw.sheets[b.spriteId] = new ImageHolder(Draw.blankImage(80, 89));
            }
            b.setHealth(1);
            b.launch(in.readShort(), in.readShort());
            world.sprites.addElement(b);
            return true;
        }
        case OWN_STATE: {
            Player hero = world.player;
            long stateTime = in.readLong();
            int[] counts = new int[in.readByte()];
            for (int i = 0; i < counts.length; i++) {
                counts[i] = in.readInt();
            }
            // restoreState runs in three stages (0 counts, 1 bag, 2 skills), each call carrying
            // only its own part and null for the others.
            hero.restoreState(stateTime, counts, null, null, 0);
            Vector bag = new Vector();
            for (int n = in.readByte(); n > 0; n--) {
                Item item = new Item();
                item.itemId = in.readShort();
                bag.addElement(item);
            }
            hero.restoreState(stateTime, null, bag, null, 1);
            // a skill is its level; the levels also set each skill's cooldown (enterBattle)
            Vector skills = new Vector();
            // The levels array has a fixed size of 11; levels past the count the server sends stay
            // 0.
            byte[] levels = new byte[11];
            for (int i = 0, n = in.readByte(); i < n; i++) {
                levels[i] = in.readByte();
                skills.addElement(new Byte(levels[i]));
            }
            Player.skillLevels = levels;
            hero.setSkills(skills);
            hero.restoreState(stateTime, null, null, skills, 2);
            Player.cooldownMinutes = in.readInt();
            hero.exp = in.readInt();
            // The cooldown is measured from the moment this packet is handled.
            hero.cooldownStart = now;
            return true;
        }
        }
        // Every remaining world command starts with the actor's int id, looked up among the
        // world's sprites.
        int id = in.readInt();
        Actor g = world.find(id);
        switch (command) {
        case PLAYER: {
            Player c = (Player) g;
            if (c == null) {
                c = new Player();
                c.id = id;
                world.sprites.addElement(c);
            }
            c.displayName = in.readUTF();
            c.x = in.readShort();
            c.y = in.readShort();
            c.teamId = in.readByte();
            // The same byte sets both the level and the rank.
            c.level = c.rank = in.readByte();
            c.hp = in.readInt();
            c.prepareTurn();
            return true;
        }
        case MONSTER: {
            Creature c = (Creature) g;
            SpawnData d = new SpawnData();
            d.spriteId = in.readShort();
            d.x = in.readShort();
            d.y = in.readShort();
            d.health = in.readInt();
            d.offsetIndex = in.readByte();
            d.team = in.readByte();
            d.variant = in.readByte();
            if (c == null) {
                c = new Creature();
                c.id = id;
                // A new creature starts at its spawn point before spawn applies the rest of the
                // data.
                c.x = d.x;
                c.y = d.y;
                world.sprites.addElement(c);
            }
            world.spawn(c, d);
            return true;
        }
        case PET: {
            FollowerSprite f = new FollowerSprite();
            f.leader = (Player) g;
            f.kind = in.readByte();
            f.imageId = in.readByte();
            f.lifeMinutes = in.readInt();
            f.cellCount = in.readByte();
            f.x = g.x;
            f.y = g.y;
            f.spawnTime = now;
            f.buildFrames();
            world.sprites.addElement(f);
            return true;
        }
        }
        // Other commands for an unknown actor are dropped; their unread bytes do no harm, since
        // each packet has its own stream.
        if (g == null) {
            return true;
        }
        switch (command) {
        case MOVE: {
            short x = in.readShort();
            short y = in.readShort();
            if (g instanceof Player) {
                ((Player) g).moveTo(x, y);
            } else if (Draw.spriteInfos[((Creature) g).spriteId] != null) {
                ((Creature) g).setTarget(x, y);
            }
            break;
        }
        case EQUIPMENT: {
            Vector items = new Vector();
            boolean hero = g == world.player;
            if (hero) {
                // Only the hero's equipment list is rebuilt; other players' items just replace
                // their look through setItems.
                MonsterData.equipmentList.removeAllElements();
            }
            // the weapon's look comes apart from the items (setItems leaves it)
            ((Player) g).weaponId = in.readShort();
            for (int i = 0, n = in.readByte(); i < n; i++) {
                Product p = new Product();
                Item item = new Item();
                item.itemId = item.productId = in.readShort();
                p.type = in.readByte();
                p.spriteId = in.readShort();
                p.power = in.readShort();
                item.durability = in.readShort();
                item.wearCounter = in.readShort();
                // The product is stored by product id and replaces any earlier entry under that
                // id.
                Draw.products.put(new Integer(item.productId), p);
                items.addElement(item);
                if (hero) {
                    Equipment e = new Equipment();
                    e.itemId = item.itemId;
                    e.index = i;
                    e.level = in.readByte();
                    MonsterData.equipmentList.addElement(e);
                } else {
                    // The level byte is read for every item to keep the stream in step, but it is
                    // kept only for the hero.
                    in.readByte();
                }
            }
            ((Player) g).setItems(items);
            break;
        }
        case STAT:
            ((Player) g).applyStat(new StatValue(in.readUTF(), in.readInt()));
            // The OR can show the status panel when the hero changes; it never hides it.
            Display.statusPanel.visible |= g == world.player;
            break;
        case HIT: {
            int hp = in.readInt();
            if (g instanceof Creature) {
                ((Creature) g).setHealth(hp);
                // A creature's health changes at once, and a non-zero flag byte also knocks it
                // back.
                if (in.readByte() != 0) {
                    ((Creature) g).knockBack();
                }
            } else {
                // the hp shown follows after the blow lands
                g.targetHp = hp;
                // For players the shown hp moves to targetHp after a delay of 10.
                g.hpDelay = 10;
                Display.statusPanel.visible |= g == world.player;
            }
            break;
        }
        case BATTLE: {
            byte skill = in.readByte();
            byte variant = in.readByte();
            int points = in.readInt();
            ((Player) g).enterBattle(world.find(in.readInt()), new AttackInfo(points, (byte) 4), skill, variant);
            break;
        }
        case BUBBLE: {
            Player c = (Player) g;
            c.bubble = new BlinkingSprite(c.x, c.y, in.readByte());
            c.showBubble = true;
            // bubbleUntil is in seconds: at now = 5,000,000 ms and a byte of 3, the bubble lasts
            // until second 5003.
            c.bubbleUntil = now / 1000L + in.readByte();
            break;
        }
        case ACT: {
            Creature c = (Creature) g;
            switch (in.readByte()) {
            case 0:
                c.startWaiting();
                break;
            case 1:
                c.attachTo(world.find(in.readInt()), in.readInt());
                break;
            case 2: {
                Vector path = new Vector();
                for (int n = in.readByte(); n > 0; n--) {
                    path.addElement(new ShortPair(in.readShort(), in.readShort()));
                }
                c.setPath(path, (byte) 0);
                break;
            }
            default:
                c.launch(in.readShort(), in.readShort());
            }
            break;
        }
        case MISSILE:
            Effects.flying.addElement(new HomingMissile(g, in.readShort(), in.readShort()));
            break;
        case EFFECTS: {
            // The payload holds a count followed by pairs of an effect byte and its duration in
            // seconds.
            byte[] effects = new byte[in.readByte()];
            short[] seconds = new short[effects.length];
            for (int i = 0; i < effects.length; i++) {
                effects[i] = in.readByte();
                seconds[i] = in.readShort();
            }
            ((Player) g).showEffects(effects, seconds);
            break;
        }
        case POISON:
            g.poisonDamage = in.readShort();
            g.poisonInterval = in.readByte();
            // Poison ticks are timed from this packet's arrival.
            g.poisonTickTime = now;
            break;
        }
        return true;
    }

    static boolean dispatchLists(byte command, DataInputStream in) throws Exception {
        switch (command) {
        case LIST: {
            // mode, count, then each entry: id, name, value (map, target or count); friends add online, menu type, link;
            // items add their item of the table
            int mode = in.readByte();
            Vector items = new Vector();
            String[] lines = new String[in.readShort()];
            for (int i = 0; i < lines.length; i++) {
                int id = in.readInt();
                lines[i] = in.readUTF();
                short value = in.readShort();
                MapObject entry = null;
                // Modes 0 and 1 build MapObjects that get the id below; mode 2 adds its Item at
                // once, with the id cut to a short.
                if (mode == 0) {
                    Character c = new Character();
                    c.name = lines[i];
                    c.mapId = value;
                    c.online = in.readBoolean();
                    c.menuType = in.readByte();
                    c.link = in.readUTF();
                    entry = c;
                } else if (mode == 1) {
                    Player member = new Player();
                    member.displayName = lines[i];
                    member.targetId = value;
                    entry = member;
                } else if (mode == 2) {
                    Item item = new Item();
                    item.id = (short) id;
                    item.name = lines[i];
                    item.count = value;
                    item.itemId = in.readShort();
                    items.addElement(item);
                }
                if (entry != null) {
                    entry.id = id;
                    items.addElement(entry);
                }
            }
            // For modes above 2 no entries are built and only the names are used, as the lines of
            // the message box.
            if (mode > 2) {
                // skills, quests, a player's equipment: lines of the message box
                Display.messageBox.animated = false;
                Display.messageBox.setLines(lines, new Button("OK", new FlushScreenAction()));
                Display.messageBox.open();
            } else {
                // The entries reach the screen only if a list of the same mode is open; otherwise
                // they are discarded.
                ItemListScreen.fill(mode, items);
            }
            return true;
        }
        case PLACES: {
            String place = in.readUTF();
            short[] coords = new short[in.readShort()];
            for (int i = 0; i < coords.length; i++) {
                coords[i] = in.readShort();
            }
            // The places are read in full even when there is no world, so the whole packet is
            // consumed either way.
            if (Display.world != null) {
                Display.world.showOptions(place, coords);
            }
            return true;
        }
        case CHANNEL: {
            ChannelEntry entry = new ChannelEntry();
            entry.name = in.readUTF();
            // Newest first, capped at 50: inserting the 51st entry pushes the oldest to index 50,
            // which is then removed.
            GameController.channelList.insertElementAt(entry, 0);
            if (GameController.channelList.size() > 50) {
                GameController.channelList.removeElementAt(50);
            }
            if (Display.currentScreen instanceof WorldChannelScreen) {
                Display.refresh();
            }
            return true;
        }
        case CLOSED:
            // the chosen player's dialog was closed (no current screen): OK brings the game back
            Display.messageBox.animated = false;
            Display.messageBox.setText(in.readUTF(), new Button("OK", new ReloadAction()), null, null);
            Display.messageBox.open();
            return true;
        }
        return false;
    }

    static boolean dispatchShop(byte command, DataInputStream in) throws Exception {
        GameController game = GameClient.game;
        switch (command) {
        case CATALOG:
            Draw.readCatalog(in);
            // The bag is asked for after the catalog, because its items are built with
            // Draw.newItem from the catalog's data.
            game.session.sendValues(Session.BAG, new Object[0]);
            return true;
        case BAG: {
            game.player.gold = in.readLong();
            // Item counts are sized to the catalog and the bag is emptied before addItem adds each
            // item again.
            game.player.itemCounts = new int[Draw.catalog.length];
            game.items = new Item[0];
            // The count is an unsigned byte, so a bag packet carries 0 to 255 items.
            for (int n = in.readUnsignedByte(); n > 0; n--) {
                game.addItem(Draw.newItem(in.readInt(), in.readShort(), in.readShort()));
            }
            if (Display.currentScreen instanceof ItemGridScreen) {
                Display.refresh();
            }
            return true;
        }
        case SHOP: {
            Vector wares = new Vector();
            for (int n = in.readUnsignedByte(); n > 0; n--) {
                short itemId = in.readShort();
                // A ware uses its item id as both ids and has a count of 1.
                wares.addElement(Draw.newItem(itemId, itemId, 1));
            }
            (Shop.current != null ? Shop.current : new Shop()).open(wares);
            return true;
        }
        case BOUGHT: {
            Item item = Draw.newItem(in.readInt(), in.readShort(), in.readShort());
            Shop.current.bought(item, in.readInt());
            return true;
        }
        case TRADE_OFFER: {
            game.pendingItemId = in.readShort();
            game.pendingSlot = in.readShort();
            // The offer is a single item of the pending item id, with id 0 and the server's price;
            // TradeMenu shows it with the trailing text.
            Item offer = Draw.newItem(0, game.pendingItemId, 1);
            offer.price = in.readInt();
            game.pendingOffer = new Item[] {offer};
            new TradeMenu(game, in.readUTF()).show();
            return true;
        }
        }
        return false;
    }
}
