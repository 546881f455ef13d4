/*
 * Refreshes the panel, sends the player's id through the session, and replaces the panel's button
 * with one whose action is ExitAction.
 */
package unnamed;

final class OpenWebsiteAction implements Action {
   private ItemGridScreen panel;

   OpenWebsiteAction(ItemGridScreen panel) {
      super();
      this.panel = panel;
   }

   public final void execute() {
      this.panel.refresh();
      GameClient.game.session.sendPlayerId(GameClient.game.player.id);
      this.panel.button = new Button("http://portal.example ", new ExitAction());
   }
}
