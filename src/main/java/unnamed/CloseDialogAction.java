/*
 * Sends a close request with code 0 through the game session, then clears the current screen.
 */
package unnamed;

final class CloseDialogAction implements Action {
   private GameController screen;

   CloseDialogAction(GameController screen) {
      super();
      this.screen = screen;
   }

   public final void execute() {
      this.screen.session.sendClose((byte)0);
      Display.currentScreen = null;
   }
}
