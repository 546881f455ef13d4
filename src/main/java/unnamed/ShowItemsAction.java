package unnamed;

/** The inventory: the grid of the player's items, the map's names hidden under it (view mode). */
public class ShowItemsAction implements Action {
    private final int viewMode;

    public ShowItemsAction(int viewMode) {
        this.viewMode = viewMode;
    }

    public void execute() {
        GameController game = GameClient.game;
        game.state.select(this.viewMode);
        ItemGridScreen grid = new ItemGridScreen();
        grid.items = game.inventory;
        grid.closeButton = new Button("Đóng", new ResetStateAction(game));
        Display.dialog = grid;
        grid.show();
    }
}
