package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A list the server fills, in three tabs (keys 4/6): 0 friends (Character), 1 guild members
 * (Player), 2 the items the list holds (Item). Keys 2/8 move, fire chooses the row, the left
 * softkey opens the list's commands, the right one goes back to the game.
 */
public class ItemListScreen extends Screen {
    private static final String[] TITLES = {"Bạn bè", "Bang hội", "Vật phẩm"};
    public static int selectedIndex;
    /** Counts the SelectNextCommand requests. */
    public int counter;
    public Vector items = new Vector();
    private int mode;
    private int top;
    private final GameController game;
    private final Button chooseButton = new Button("Chọn", new SelectItemCommand(this));
    private final ItemSlot slot = new ItemSlot();

    ItemListScreen(GameController game, int mode) {
        this.game = game;
        this.mode = mode;
        this.menuButton = new Button("Menu", null);
        this.slot.type = 6;
        this.closeButton = new Button("Đóng", new ResetStateAction(game));
        refresh();
    }

    /** The action that clears what the list's mode has pending, run before the list is reset. */
    public static Action getCommand(ItemListScreen list) {
        return list.mode == 0 ? new ResetSlotAction() : list.mode == 1 ? new ClearBangStateA() : new ClearBangStateB();
    }

    public static int getMode(ItemListScreen list) {
        return list.mode;
    }

    /** Asks the server for the list's content. */
    public static void reload(ItemListScreen list) {
        list.game.session.requestList(list.mode, list.game.player.id);
    }

    /** The server's content of a list: shown if that list is open. */
    static void fill(int mode, Vector items) {
        if (Display.currentScreen instanceof ItemListScreen && ((ItemListScreen) Display.currentScreen).mode == mode) {
            ((ItemListScreen) Display.currentScreen).items = items;
            Display.refresh();
        }
    }

    /** Back to the first row. */
    public void refresh() {
        selectedIndex = 0;
        this.top = 0;
    }

    /** Keeps the selection on a row of the list. */
    public void update() {
        if (selectedIndex >= this.items.size()) {
            selectedIndex = this.items.size() - 1;
        }
        if (selectedIndex < 0) {
            selectedIndex = 0;
        }
    }

    /** The chosen row: a friend becomes the chosen player; a member or an item opens its commands. */
    public void select(Object entry) {
        Display.pendingTarget = entry;
        Vector v = new Vector();
        if (this.mode == 0) {
            this.game.character = (Character) entry;
            this.game.showPlayerMenu();
            return;
        }
        if (this.mode == 1) {
            v.addElement(new Button("Mời khỏi bang", new KickGuildMemberAction(this)));
        } else {
            v.addElement(new Button("Gửi đi", new SendItemIdCommand(this)));
            v.addElement(new Button("Lệnh 12", new Message12Sender((Item) entry)));
            v.addElement(new Button("Lệnh 13", new Message13Sender((Item) entry)));
        }
        v.addElement(new Button("Chọn tiếp", new SelectNextCommand(this)));
        v.addElement(new Button("Hủy", new ClearBangStateC()));
        Display.menu.showMenu(v, 3);
    }

    public void handleInput() {
        boolean[] keys = Display.keys;
        int count = this.items.size();
        if (keys[2] || keys[8]) {
            selectedIndex += keys[8] ? 1 : -1;
            keys[2] = keys[8] = false;
            update();
        } else if (keys[4] || keys[6]) {
            this.mode = (this.mode + (keys[6] ? 1 : 2)) % 3;
            keys[4] = keys[6] = false;
            this.items = new Vector();
            refresh();
            reload(this);
        } else if (keys[5]) {
            keys[5] = false;
            if (count > 0) {
                this.chooseButton.action.execute();
            }
        } else if (keys[Display.KEY_LEFT_SOFT]) {
            keys[Display.KEY_LEFT_SOFT] = false;
            Vector v = new Vector();
            if (this.mode == 0) {
                v.addElement(new Button("Xóa bạn", new ConfirmDeleteCommand(this)));
            }
            v.addElement(new Button("Làm mới", new ResetListCommand(this)));
            v.addElement(new Button("Về đầu", new ClearListCommand(this)));
            v.addElement(new Button("Hủy", new NoOpActionB()));
            Display.menu.showMenu(v, 0);
        } else {
            super.handleInput();
        }
    }

    private static String label(Object entry) {
        if (entry instanceof Character) {
            Character c = (Character) entry;
            return c.name + (c.online ? " (trực tuyến)" : " - bản đồ " + c.mapId);
        }
        if (entry instanceof Player) {
            return ((Player) entry).displayName;
        }
        return ((Item) entry).name + " x" + ((Item) entry).count;
    }

    public void paint(Graphics g) {
        int w = Display.screenWidth;
        int rowH = Fonts.text.getHeight() + 4;
        int rows = (Display.screenHeight - 80) / rowH;
        Draw.drawPanel(g, 6, 6, w - 12, Display.screenHeight - 30);
        Fonts.titleFont.drawString(g, "< " + TITLES[this.mode] + " >", Display.centerX, 12, 2);
        if (this.items.size() == 0) {
            Fonts.text.drawString(g, "Danh sách trống", Display.centerX, 40, 2);
        }
        if (selectedIndex < this.top) {
            this.top = selectedIndex;
        } else if (selectedIndex >= this.top + rows) {
            this.top = selectedIndex - rows + 1;
        }
        for (int i = this.top; i < this.items.size() && i < this.top + rows; i++) {
            int y = 36 + (i - this.top) * rowH;
            if (i == selectedIndex) {
                Draw.drawHighlight(g, 10, y, w - 20, rowH);
            }
            Object entry = this.items.elementAt(i);
            int textX = 14;
            if (entry instanceof Item) {
                // an item's row shows the icon of its item of the table
                this.slot.index = ((Item) entry).itemId;
                this.slot.x = 20;
                this.slot.y = y + rowH / 2;
                this.slot.paintIcon(g);
                textX = 30;
            }
            Fonts.colored[entry == Display.pendingTarget ? 3 : 0].drawString(g, label(entry), textX, y + 2, 0);
        }
        super.paint(g);
        Fonts.buttons[0].drawString(g, this.chooseButton.label, Display.centerX, Display.screenHeight - 2 - Fonts.text.getHeight(), 2);
    }
}
