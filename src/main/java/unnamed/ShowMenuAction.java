/*
 * Opens the menu given by the screen character's menuType; the character must be non-null here.
 */
package unnamed;

final class ShowMenuAction implements Action {
   private GameController screen;

   ShowMenuAction(GameController screen) {
      super();
      this.screen = screen;
   }

   public final void execute() {
      GameController.openMenu(this.screen.character.menuType, this.screen.character);
   }
}
