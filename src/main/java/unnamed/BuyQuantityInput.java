package unnamed;

/** The quantity typed for SelectItemQuantityAction: the item of the table is asked of the server, if the gold allows. */
public class BuyQuantityInput implements Action {
    private final SelectItemQuantityAction select;
    private final Item template;
    private final Item slot;
    private final int equipIndex;

    public BuyQuantityInput(SelectItemQuantityAction select, Item template, Item slot, int equipIndex) {
        this.select = select;
        this.template = template;
        this.slot = slot;
        this.equipIndex = equipIndex;
    }

    public void execute() {
        ItemGridScreen panel = this.select.panel;
        int count = Integer.parseInt(panel.valueField.getText());
        panel.closeInput();
        if ((long) count * this.slot.price > GameClient.game.player.gold) {
            panel.tip("H\u1ebft ti\u1ec1n");
        } else {
            panel.awaitingConfirm = true;
            Session.getInstance().buy(this.template.itemId, count, this.equipIndex);
        }
    }
}
