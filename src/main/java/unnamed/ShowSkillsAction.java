package unnamed;

/** Asks the server for the player's skills; they come back as lines of the message box. */
public class ShowSkillsAction implements Action {
    private final GameController game;

    public ShowSkillsAction(GameController game) {
        this.game = game;
    }

    public void execute() {
        this.game.session.requestList(3, this.game.player.id);
    }
}
