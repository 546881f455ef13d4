/*
 * Reads the hero's fields once, when run, so the box shows a snapshot: level and experience, then
 * hp, mp and gold, then position, under the display name, opened without animation and with OK
 * flushing the screen.
 */
package unnamed;

/** The player's status in the message box; its right button goes back to the menu. */
public class ShowStatusAction implements Action {
    private final GameController game;

    public ShowStatusAction(GameController game) {
        this.game = game;
    }

    public void execute() {
        Player hero = this.game.player;
        String[] details = {
            "Cấp " + hero.level + "  Kinh nghiệm " + hero.exp,
            "HP " + hero.hp + "  MP " + hero.mp + "  Vàng " + hero.gold,
            "Vị trí " + hero.x + ", " + hero.y
        };
        Display.messageBox.animated = false;
        Display.messageBox.setTextWithDetails(hero.displayName, details, new Button("OK", new FlushScreenAction()),
                new Button("Menu", new RunCallbackAction(Display.menu)), null);
        Display.messageBox.open();
    }
}
