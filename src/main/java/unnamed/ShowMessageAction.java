/*
 * Shows a single fixed message, decoded from an int array by TextDecoder, through
 * Display.showMessage.
 */
package unnamed;

final class ShowMessageAction implements Action {
   public final void execute() {
      Display.showMessage(TextDecoder.decode(new int[]{145, 199, 186, 187, 82, 184, 213, 82, 158, 199, 184, 193, 206, 183, 54, 462, 17373, 185, 82, 203, 207, 213, 17343, 198, 82, 206, 17283, 193, 82, 169, 183, 202, 158, 199, 184, 193, 206, 183, 98, 185, 199, 197}));
   }
}
