package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game in play and its screen: the hero, the map and its creatures, the session; the camera
 * (viewX, viewY) follows the hero. Display.world, Display.current, Display.inventoryScreen and
 * GameClient.game all reach the one object.
 */
public class GameController extends Screen {
    /** A key held moves the hero this far, one step at a time. */
    static final int STEP = 24;
    public static BoostEffect boost;
    /** The world channel's messages (ChannelEntry), newest first. */
    public static Vector channelList = new Vector();
    public static int viewX;
    public static int viewY;

    public Player player;
    /** The player chosen on the map. */
    public Character character;
    public Image map;
    /** Every creature and sprite on the map (Actor). */
    public Vector sprites = new Vector();
    public Session session = Session.getInstance();
    public int counter;
    public int pendingItemId = -1;
    public int pendingSlot = -1;
    public Object pendingOffer;
    public int viewMode;
    public Vector wares = new Vector();
    public Item[] items = new Item[0];
    public Ledger ledger = new Ledger();
    public NameTags nameTags = new NameTags();
    public StateSelector state = new StateSelector();
    public TopupService topupService = new TopupService();
    /** Monsters (Creature) waiting for their sprite's record before their spawn data applies. */
    private final Hashtable spawns = new Hashtable();
    private boolean catalogAsked;

    GameController(Player hero, Image map) {
        this.player = hero;
        this.map = map;
        this.sprites.addElement(hero);
        this.menuButton = new Button("Menu", new ShowMainMenuAction());
    }

    /** Makes this the game in play, shows it and asks for the hero's own character (equipment, bag, skills). */
    void enter() {
        Display.world = this;
        Display.current = this;
        Display.inventoryScreen = this;
        GameClient.game = this;
        show();
        this.session.requestOwnCharacter();
    }

    /** The login was answered: the hero enters the world. */
    static void enterWorld(Player hero) {
        Display.hideMenu();
        new GameController(hero, Draw.blankImage(Display.screenWidth, Display.screenHeight)).enter();
    }

    /** Sends the login once the server's key has arrived; a key that does not come in 5 s ends the connect. */
    public static void onConnected() {
        NetworkClient client = ConnectionManager.client;
        for (int i = 0; i < 100 && client != null && client.running && !client.encrypted; i++) {
            try {
                Thread.sleep(50L);
            } catch (InterruptedException e) {
            }
        }
        if (client != null && client.encrypted) {
            Session.getInstance().login("Player");
        } else if (client != null && client.running) {
            showError();
        }
    }

    /** The connection could not be made or was lost: back to the first screen. */
    public static void onDisconnected() {
        leaveWorld();
        Display.showMessage("Mất kết nối với máy chủ");
    }

    public static void reconnect() {
        Display.showMessage("Đang kết nối lại ...");
        ConnectionManager.reconnect();
    }

    public static void showError() {
        ConnectionManager.disconnect();
        leaveWorld();
        Display.showMessage("Lỗi kết nối, vui lòng thử lại");
    }

    private static void leaveWorld() {
        Display.world = null;
        Display.current = null;
        Display.inventoryScreen = null;
        GameClient.game = null;
        Display.dialog = null;
        Display.menu.close();
        new MainMenuHost().open();
    }

    /** Each frame: every creature and effect moves, and the camera follows the hero. */
    void tick() {
        for (int i = this.sprites.size() - 1; i >= 0; i--) {
            if (i < this.sprites.size()) {
                Actor sprite = (Actor) this.sprites.elementAt(i);
                sprite.update();
                if (sprite.removed) {
                    this.sprites.removeElement(sprite);
                }
            }
        }
        Effects.update();
        if (this.player != null) {
            viewX = this.player.x - Display.centerX;
            viewY = this.player.y - Display.centerY;
        }
    }

    /** Draws the map and everything on it. */
    public void draw(Graphics g) {
        g.drawImage(this.map, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.translate(-viewX, -viewY);
        for (int i = 0; i < this.sprites.size(); i++) {
            ((Actor) this.sprites.elementAt(i)).render(g);
        }
        Effects.paint(g);
        g.translate(viewX, viewY);
    }

    public void paint(Graphics g) {
        draw(g);
        super.paint(g);
    }

    /** Closes what the game screen has open over it. */
    public void close() {
        Display.menu.close();
    }

    public void show(Player hero, Object map, int frame) {
        this.player = hero;
        this.map = (Image) map;
        show();
    }

    public static void showText(Character character, String text, int millis) {
        Display.showNotice(text, millis);
    }

    public static void showEffect(int counter, String label, int millis) {
        Display.showNotice(label + " " + counter, millis);
    }

    /** A creature dies or lands here: an effect is played at the spot. */
    public void spawnEffect(int x, int y) {
        Effects.spawn(x, y, 0);
    }

    /** A grave is left where a player died. */
    public void addDeathMark(int x, int y) {
        Effects.spawn(x, y, 1);
    }

    /** Asks the server to take the chosen player's party to the map. */
    public static void openWorld(GameController game, int mapId, Vector party) {
        game.session.sendValues(Session.TRAVEL, new Object[] {new Short((short) mapId), new Short((short) party.size())});
    }

    /** Asks the server for the menu of this type on the chosen player. */
    public static void openMenu(int menuType, Character character) {
        Session.getInstance().sendInts(Session.MENU, menuType, character.id);
    }

    /** The item of the trade is chosen again. */
    public void selectItem(int itemId) {
        this.pendingItemId = itemId;
    }

    /** Sends the trade with its item. */
    public static void commitTrade(GameController trade) {
        trade.session.sendInts(Session.TRADE, trade.pendingItemId, trade.pendingSlot);
    }

    /** The trade is over: back to the game. */
    public void closeTrade() {
        this.pendingItemId = -1;
        this.pendingSlot = -1;
        Display.loader.hide();
    }

    /** On show: the world's art is set. */
    public void update() {
        Draw.loadWorldArt();
        if (Player.skillLevels == null) {
            Player.skillLevels = new byte[11];
        }
    }

    /** The creature (hero, player or monster) with this id; pets are not looked up. */
    Actor find(int id) {
        for (int i = 0; i < this.sprites.size(); i++) {
            Actor g = (Actor) this.sprites.elementAt(i);
            if (g.id == id && !(g instanceof FollowerSprite) && !(g instanceof BoostEffect)) {
                return g;
            }
        }
        return null;
    }

    /** A monster's spawn data applies once its sprite's record is here; until then it is asked of the server. */
    void spawn(Creature c, SpawnData d) {
        c.setSpriteId(d.spriteId);
        if (Draw.spriteInfos[d.spriteId] != null) {
            c.applySpawnData(d);
        } else {
            this.spawns.put(c, d);
        }
    }

    void spriteArrived(short spriteId) {
        Enumeration e = this.spawns.keys();
        while (e.hasMoreElements()) {
            Creature c = (Creature) e.nextElement();
            SpawnData d = (SpawnData) this.spawns.get(c);
            if (d.spriteId == spriteId) {
                this.spawns.remove(c);
                spawn(c, d);
            }
        }
    }

    /** The softkeys; the arrows walk the hero a step when it stands; fire attacks. */
    public void handleInput() {
        handleListKeys();
        super.handleInput();
        Player hero = this.player;
        int dx = Display.keys[4] ? -STEP : Display.keys[6] ? STEP : 0;
        int dy = dx != 0 ? 0 : Display.keys[2] ? -STEP : Display.keys[8] ? STEP : 0;
        if (hero.state == 0 && (dx != 0 || dy != 0)) {
            short x = (short) (hero.x + dx);
            short y = (short) (hero.y + dy);
            hero.moveTo(x, y);
            this.session.move(x, y);
        }
        if (Display.keys[5]) {
            Display.keys[5] = false;
            attack();
        }
        handleShopKeys();
    }

    /** Swings skill 0 at the nearest living monster, when the hero stands or walks and the skill is ready. */
    void attack() {
        Player hero = this.player;
        if (hero.state > 1 || hero.equipped == null || System.currentTimeMillis() - hero.lastUsedTimes[0] < hero.cooldowns[0]) {
            return;
        }
        Creature target = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < this.sprites.size(); i++) {
            Object o = this.sprites.elementAt(i);
            if (o instanceof Creature && !(o instanceof BoostEffect)) {
                Creature c = (Creature) o;
                int d = MathUtil.distance(hero.x, hero.y, c.x, c.y);
                if (c.health > 0 && c.state < 4 && d < best) {
                    best = d;
                    target = c;
                }
            }
        }
        hero.currentTarget = target;
        int damage = 10 + hero.getTotalPower(2);
        hero.enterBattle(target, new AttackInfo(damage, (byte) 4), (byte) 0, (byte) (Display.frameCount & 1));
        hero.decayActiveDurability();
        if (target != null) {
            target.takeDamage(damage);
            this.session.attack(target.id, 0, damage);
        }
    }

    /** The game screen's keys of the menus: '*' the options (the server sends its places), '0' the world channel. */
    void handleListKeys() {
        if (Display.keys[12]) {
            Display.keys[12] = false;
            this.session.requestPlaces();
        } else if (Display.keys[0]) {
            Display.keys[0] = false;
            if (WorldChannelScreen.instance == null) {
                WorldChannelScreen.instance = new WorldChannelScreen();
            }
            GameClient.pointerReleased = false;
            WorldChannelScreen.instance.show();
            this.session.requestChannel();
        }
    }

    /** The options: the two settings (their labels follow the levels chosen) and the travel from this place. */
    void showOptions(String place, short[] coords) {
        Vector v = new Vector();
        for (int i = 0; i < 2; i++) {
            v.addElement(new Button(SlotMenuCommand.buildLabel(i, "Cài đặt " + (i + 1)), new SlotMenuCommand(i)));
        }
        v.addElement(new Button("Đi lại: " + place, new DirectionMenuAction(place, coords)));
        v.addElement(new Button("Hủy", new NoOpActionA()));
        Display.menu.showMenu(v, 3);
    }

    /** What one can do with the chosen player (character). */
    void showPlayerMenu() {
        Vector v = new Vector();
        v.addElement(new Button("Mời", new SendRequestAction(this)));
        v.addElement(new Button("Hủy lời mời", new SendCancelAction(this)));
        v.addElement(new Button("Xem trang bị", new SendEquipRequestAction(this)));
        v.addElement(new Button("Menu", new ShowMenuAction(this)));
        v.addElement(new Button("Đóng hộp thoại", new CloseDialogAction(this)));
        v.addElement(new Button("Đến chỗ", new EnterWorldAction(this)));
        v.addElement(new Button("Thông báo", new ShowMessageAction()));
        v.addElement(new Button("Hiệu ứng 1", new ShowFirstEffectCommand(this, 0)));
        v.addElement(new Button("Hiệu ứng 2", new ShowSecondEffectCommand(this, 1)));
        v.addElement(new Button("Trang cá nhân", new OpenLinkCommand(this.character.link)));
        v.addElement(new Button("Hủy", new ResetSlotAction()));
        Display.menu.showMenu(v, 3);
    }

    /**
     * Each frame on the game screen: the item table is asked for once; '#' opens the menu of the
     * shop, the chest, the top-up and the ticket.
     */
    void handleShopKeys() {
        if (!this.catalogAsked) {
            this.catalogAsked = true;
            this.session.sendValues(Session.CATALOG, new Object[0]);
        }
        if (Display.keys[13]) {
            Display.keys[13] = false;
            Vector buttons = new Vector();
            buttons.addElement(new Button("Cửa hàng", new Shop()));
            buttons.addElement(new Button("Cất vào rương", new ConfirmStoreCommand()));
            buttons.addElement(new Button("Đóng rương", new ExitToMainCommand()));
            buttons.addElement(new Button("Nạp thẻ", this.topupService));
            buttons.addElement(new Button("Kiểm tra vé", new CheckTicketCommand(this)));
            Display.menu.showMenu(buttons, 3);
        }
    }

    /** An item comes into the bag. */
    void addItem(Item item) {
        Item[] bag = new Item[this.items.length + 1];
        System.arraycopy(this.items, 0, bag, 0, this.items.length);
        bag[this.items.length] = item;
        this.items = bag;
        this.player.itemCounts[item.itemId] += item.count;
    }

}
