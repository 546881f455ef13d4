/*
 * Clears pending targets on both the player and the character, then either shows the character's
 * map name or opens the world for that map with an empty list. An online character gets neither.
 */
package unnamed;

import java.util.Vector;

final class EnterWorldAction implements Action {
   private GameController screen;

   EnterWorldAction(GameController screen) {
      super();
      this.screen = screen;
   }

   public final void execute() {
      this.screen.player.pendingTarget = null;
      this.screen.character.pendingTarget = null;
      // An offline character on a map other than 7, 10, 21, 22, 25 or 31 gets the map name shown
      // for 500; an offline character on one of those six opens the world.
      if (!this.screen.character.isOnline() && this.screen.character.getMapId() != 7 && this.screen.character.getMapId() != 10 && this.screen.character.getMapId() != 22 && this.screen.character.getMapId() != 31 && this.screen.character.getMapId() != 21 && this.screen.character.getMapId() != 25) {
         GameController.showText(this.screen.character, Draw.getMapName(this.screen.character.getMapId()), 500);
      } else {
         if (!this.screen.character.isOnline()) {
            GameController.openWorld(this.screen, this.screen.character.getMapId(), new Vector());
         }

      }
   }
}
