/*
 * Shows a two-entry menu: the button passed in, followed by a fixed server-choice button that runs
 * ChooseServerAction.
 */
package unnamed;

import java.util.Vector;

final class ShowServerMenuAction implements Action {
   private final Button button;

   ShowServerMenuAction(Button button) {
      super();
      this.button = button;
   }

   public final void execute() {
      Vector items;
      (items = new Vector()).addElement(this.button);
      items.addElement(new Button("Ch\u1ecdn m\u00e1y ch\u1ee7", new ChooseServerAction()));
      Display.menu.showMenu(items, 0);
   }
}
