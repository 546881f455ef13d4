/*
 * Sends action code 0 with the character's id cut to a byte, and does nothing when no character is
 * set; ids outside -128..127 wrap.
 */
package unnamed;

final class SendCancelAction implements Action {
   private GameController screen;

   SendCancelAction(GameController screen) {
      super();
      this.screen = screen;
   }

   public final void execute() {
      if (this.screen.character != null) {
         this.screen.session.sendAction(0, (byte)this.screen.character.id);
      }

   }
}
