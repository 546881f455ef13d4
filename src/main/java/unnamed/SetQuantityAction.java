package unnamed;

/** The quantity typed for BuyQuantityAction: the chosen item is asked of the server, if the gold and the 999 cap allow. */
public class SetQuantityAction implements Action {
    private final BuyQuantityAction buy;
    private final int index;
    private final short price;

    public SetQuantityAction(BuyQuantityAction buy, int index, short price) {
        this.buy = buy;
        this.index = index;
        this.price = price;
    }

    public void execute() {
        ItemGridScreen panel = this.buy.panel;
        int count = Integer.parseInt(panel.valueField.getText());
        panel.closeInput();
        Item item = (Item) panel.items.elementAt(this.index);
        Player hero = GameClient.game.player;
        if (count + hero.itemCounts[item.itemId] > 999) {
            panel.tip("MAX: 999");
        } else if ((long) count * this.price > hero.gold) {
            panel.tip("H\u1ebft ti\u1ec1n");
        } else {
            panel.awaitingConfirm = true;
            Session.getInstance().buy(item.itemId, count, -1);
        }
    }
}
