/*
 * Action that checks the player's item count at index 20; at zero or below it only shows a
 * message, otherwise it sends a ticket through the top-up service and refreshes the display.
 */
package unnamed;

final class CheckTicketCommand
implements Action {

    public final void execute() {
        if (this.screen.player.itemCounts[20] <= 0) {
            Display.showMessage("Chưa có vé");
            return;
        }
        this.screen.topupService.sendTicket();
        Display.refresh();
    }

    CheckTicketCommand(GameController gameController) {
        this.screen = gameController;
    }

    private GameController screen;
}
