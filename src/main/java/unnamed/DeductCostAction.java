/*
 * Subtracts getPrice(0) from the player's gold, records 1 in the ledger, then refreshes the
 * display.
 */
package unnamed;

final class DeductCostAction
        implements Action {

    public final void execute() {
        menu.game.player.gold =
                menu.game.player.gold -
                        menu.game.player.getPrice(0);
        menu.game.ledger.record(1);
        Display.refresh();
    }

    private TradeMenu menu;
    DeductCostAction(TradeMenu owner) {
        menu = owner;
    }
}
