package unnamed;

final class DeductCostAction
        implements Action {

    public final void run() {
        menu.game.world.hero.gold =
                menu.game.world.hero.gold -
                        menu.game.world.hero.getPrice(0);
        menu.game.world.ledger.record(1);
        Display.refresh();
    }

    private TradeMenu menu;
    DeductCostAction(TradeMenu owner) {
        menu = owner;
    }
}
