package unnamed;

import java.util.Vector;

/**
 * A shop of the server. As a button it asks the server to open the shop, and once open it is the
 * shop's menu: buy, buy more of what is held, top up on the website.
 */
public class Shop implements Action {
    /** The shop the server's list of wares is for. */
    static Shop current;
    public ItemGridScreen grid;

    public void execute() {
        if (this.grid == null) {
            current = this;
            Session.getInstance().sendValues(Session.SHOP, new Object[0]);
            return;
        }
        Vector buttons = new Vector();
        buttons.addElement(new Button("Mua", new SelectItemQuantityAction(this.grid)));
        buttons.addElement(new Button("Mua th\u00eam", new BuyQuantityAction(this.grid)));
        buttons.addElement(new Button("N\u1ea1p ti\u1ec1n", new OpenWebsiteAction(this.grid)));
        Display.menu.showMenu(buttons, 0);
    }

    /** The server's wares: the grid opens on them. */
    void open(Vector wares) {
        current = this;
        GameClient.game.wares = wares;
        this.grid = new ItemGridScreen(this);
        Display.dialog = this.grid;
        this.grid.show();
    }

    /** The server sold the item at the price: it is paid, put in the grid and in the bag. */
    void bought(Item item, int price) {
        Product product = new Product();
        product.price = (short) price;
        this.grid.awaitingConfirm = false;
        new BuyItemAction(this, product, item).execute();
        GameClient.game.addItem(item);
    }
}
