package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A grid of items: the player's bag (GameController.items, a row each, drawn by ItemMenuItem;
 * fire shows the name, the left softkey sells) or a shop's wares (GameController.wares, an icon
 * each, drawn by ItemListButton; fire shows the price, the left softkey opens the shop's menu).
 * The arrows move the selection; the right softkey closes.
 */
public class ItemGridScreen extends Dialog implements Action {
    private static final int TOP = 38;
    public boolean awaitingConfirm;
    public int cellHeight;
    public int cellWidth;
    public int columns;
    /** What was chosen or bought here. */
    public Vector items = new Vector();
    public int rightLimit;
    public boolean scrolling;
    public int selectedIndex;
    public int selectedRow;
    public int textScroll;
    /** The shop whose wares are shown; null for the bag. */
    final Shop shop;
    private Vector cells = new Vector();
    String[] tooltip;
    private int tipColumn;
    private int tipRow;
    private final RenderEntry tipIcon = new RenderEntry();

    ItemGridScreen(Shop shop) {
        this.shop = shop;
        if (shop == null) {
            this.columns = 1;
            this.cellWidth = Display.screenWidth - 8;
            this.cellHeight = 20;
            this.menuButton = new Button("B\u00e1n", this);
        } else {
            this.cellWidth = 24;
            this.cellHeight = 24;
            this.columns = (Display.screenWidth - 8) / 24;
            this.menuButton = new Button("Menu", shop);
        }
        this.rightLimit = this.cellWidth;
        this.closeButton = new Button("\u0110\u00f3ng", new ReloadCommand());
        this.tipIcon.type = 6;
    }

    /** Opens the grid on the player's bag at once; the server's answer brings it up to date. */
    public static void openInventory() {
        ItemGridScreen grid = new ItemGridScreen(null);
        Display.dialog = grid;
        grid.show();
        Session.getInstance().sendValues(Session.BAG, new Object[0]);
    }

    Item itemAt(int i) {
        return this.shop == null ? GameClient.game.items[i] : (Item) GameClient.game.wares.elementAt(i);
    }

    /** Nothing to act on: the selection is past the wares, or a purchase awaits the server. */
    public static boolean isLocked(ItemGridScreen grid) {
        return grid.awaitingConfirm || grid.selectedIndex >= GameClient.game.wares.size();
    }

    /** The cells are built again from the items and the tooltip is put away. */
    public void refresh() {
        this.tooltip = null;
        update();
    }

    public void update() {
        Vector cells = new Vector();
        int n = this.shop == null ? GameClient.game.items.length : GameClient.game.wares.size();
        for (int i = 0; i < n; i++) {
            Item item = itemAt(i);
            cells.addElement(this.shop == null
                    ? new ItemMenuItem(this, item.name, new DrawItemNameAction(this, item), i, i)
                    : new ItemListButton(item.name, new ItemInfoAction(this, item, i), item));
        }
        this.cells = cells;
        if (this.selectedIndex >= n) {
            this.selectedIndex = n > 0 ? n - 1 : 0;
        }
        this.selectedRow = this.selectedIndex / this.columns;
    }

    /** The bag's "Bán": asks the price for the selected item. */
    public void execute() {
        if (this.cells.size() > 0) {
            showInput("Gi\u00e1 b\u00e1n: ", new SellItemPriceAction(), 0, 9, false);
        }
    }

    /** A text by the cell at (x, y), in 18-pixel steps of column and row, until the selection moves. */
    public static void showTooltip(ItemGridScreen grid, String text, int x, int y) {
        grid.tooltip = Fonts.text.wrap(text, Display.screenWidth - 48);
        grid.tipColumn = x / 18;
        grid.tipRow = y / 18;
        int i = grid.tipRow * grid.columns + grid.tipColumn;
        grid.tipIcon.itemId = i < grid.cells.size() ? grid.itemAt(i).itemId : -1;
    }

    void tip(String text) {
        showTooltip(this, text, this.selectedIndex % this.columns * 18, this.selectedIndex / this.columns * 18);
    }

    public void handleInput() {
        if (handleField()) {
            return;
        }
        boolean[] keys = Display.keys;
        this.scrolling = false;
        int i = this.selectedIndex;
        if (keys[5]) {
            keys[5] = false;
            if (this.button != null) {
                this.button.action.execute();
            } else if (i < this.cells.size()) {
                ((Button) this.cells.elementAt(i)).action.execute();
            }
            return;
        }
        if (keys[4]) {
            i--;
        } else if (keys[6]) {
            i++;
        } else if (keys[2]) {
            i -= this.columns;
        } else if (keys[8]) {
            i += this.columns;
        } else {
            super.handleInput();
            return;
        }
        keys[2] = keys[4] = keys[6] = keys[8] = false;
        if (i >= 0 && i < this.cells.size()) {
            this.selectedIndex = i;
            this.selectedRow = i / this.columns;
            this.scrolling = true;
            this.textScroll = -20;
            this.tooltip = null;
        }
    }

    public void paint(Graphics g) {
        int w = Display.screenWidth;
        int fh = Fonts.text.getHeight();
        Draw.drawPanel(g, 0, 0, w, Display.screenHeight);
        Fonts.titleFont.drawString(g, this.shop == null ? "H\u00e0nh trang" : "C\u1eeda h\u00e0ng", Display.centerX, 4, 2);
        Fonts.text.drawString(g, "V\u00e0ng: " + GameClient.game.player.gold, Display.centerX, 6 + fh, 2);
        int rows = (Display.screenHeight - TOP - 3 * fh - 12) / this.cellHeight;
        int top = this.selectedRow < rows ? 0 : this.selectedRow - rows + 1;
        for (int i = 0; i < this.cells.size(); i++) {
            int row = i / this.columns - top;
            if (row >= 0 && row < rows) {
                int x = 4 + i % this.columns * this.cellWidth;
                int y = TOP + row * this.cellHeight;
                if (i == this.selectedIndex) {
                    Draw.drawHighlight(g, x, y, this.cellWidth, this.cellHeight);
                }
                g.setColor(0x405878);
                g.drawRect(x, y, this.cellWidth - 1, this.cellHeight - 1);
                ((Button) this.cells.elementAt(i)).paint(g, x + this.cellWidth / 2, y + this.cellHeight / 2);
                Display.resetClip(g);
            }
        }
        if (this.tooltip != null) {
            int h = this.tooltip.length * fh + 8;
            int y = TOP + (this.tipRow - top + 1) * this.cellHeight;
            if (y + h > Display.screenHeight - fh - 4) {
                y -= h + this.cellHeight;
            }
            Draw.drawPanel(g, 8, y, w - 16, h);
            this.tipIcon.draw(g, 22, y + h / 2);
            for (int i = 0; i < this.tooltip.length; i++) {
                Fonts.text.drawString(g, this.tooltip[i], 36, y + 4 + i * fh, 0);
            }
        }
        super.paint(g);
    }
}
