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
        ItemGridScreen.openInventory();
        Display.dialog.closeButton = new Button("Đóng", new ResetStateAction(game));
    }
}
