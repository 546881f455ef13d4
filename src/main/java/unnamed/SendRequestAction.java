/*
 * Sends action code 1 with the character's id cut to a byte, and does nothing when no character is
 * set; ids outside -128..127 wrap.
 */
package unnamed;

final class SendRequestAction implements Action {
   private GameController screen;

   SendRequestAction(GameController screen) {
      super();
      this.screen = screen;
   }

   public final void execute() {
      if (this.screen.character != null) {
         this.screen.session.sendAction(1, (byte)this.screen.character.id);
      }

   }
}
