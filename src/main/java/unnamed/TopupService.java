package unnamed;

/**
 * The top-up of a phone card: as a button it asks the card's amount, then (run again by that
 * input) its code, and SubmitTopupCommand sends both; the ticket is sent to be checked.
 */
public class TopupService implements Action {
    public void execute() {
        Dialog dialog = Dialog.open();
        if (dialog.inputAction != this) {
            dialog.showInput("M\u1ec7nh gi\u00e1 th\u1ebb: ", this, 1, 7, true);
            return;
        }
        TextField amount = dialog.valueField;
        dialog.showInput("M\u00e3 th\u1ebb: ", null, 0, 15, true);
        GameController game = Display.world;
        dialog.inputAction = new SubmitTopupCommand(game, ConnectionManager.serverIndex, game.player.displayName, amount, dialog.valueField);
    }

    public void submit(int server, String name, String amount, String code) {
        Session.getInstance().sendValues(Session.TOPUP, new Object[] {new Byte((byte) server), name, amount, code});
    }

    /** Sends the hero's ticket (the item of id 20) to be checked. */
    public void sendTicket() {
        Item[] bag = Display.world.items;
        for (int i = 0; i < bag.length; i++) {
            if (bag[i].itemId == 20) {
                Session.getInstance().sendInt(Session.TICKET, bag[i].id);
                return;
            }
        }
    }
}
