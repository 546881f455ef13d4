package unnamed;

/** Asks the server for the player's quests; they come back as lines of the message box. */
public class ShowQuestAction implements Action {
    private final GameController game;

    public ShowQuestAction(GameController game) {
        this.game = game;
    }

    public void execute() {
        this.game.session.requestList(4, this.game.player.id);
    }
}
