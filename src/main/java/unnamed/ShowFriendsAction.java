package unnamed;

/** Opens the friends list (the first tab of the lists) and asks the server for it. */
public class ShowFriendsAction implements Action {
    private final GameController game;

    public ShowFriendsAction(GameController game) {
        this.game = game;
    }

    public void execute() {
        ItemListScreen list = new ItemListScreen(this.game, 0);
        list.show();
        ItemListScreen.reload(list);
    }
}
