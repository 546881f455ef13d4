/*
 * Builds and shows the main menu from six buttons whose labels come from TextDecoder. In order,
 * they open the item view with argument 2, then skills, status, quests, friends and help; the
 * middle four get the current game.
 */
package unnamed;

import java.util.Vector;

final class ShowMainMenuAction implements Action {
   public final void execute() {
      Vector items;
      (items = new Vector()).addElement(new Button(TextDecoder.decode(new int[]{122, 172, 148, 47, 149, 348, 163}), new ShowItemsAction(2)));
      items.addElement(new Button(TextDecoder.decode(new int[]{122, 173, 179, 17315, 164, 48, 429, 17331}), new ShowSkillsAction(GameClient.game)));
      items.addElement(new Button(TextDecoder.decode(new int[]{129, 17361, 147, 46, 427, 17329}), new ShowStatusAction(GameClient.game)));
      items.addElement(new Button(TextDecoder.decode(new int[]{426, 17351, 149, 46, 160, 17333}), new ShowQuestAction(GameClient.game)));
      items.addElement(new Button(TextDecoder.decode(new int[]{117, 154, 17247, 159}), new ShowFriendsAction(GameClient.game)));
      items.addElement(new Button(TextDecoder.decode(new int[]{119, 17352, 169, 49, 173, 159, 349, 165, 159}), new ShowHelpAction()));
      // The order of the addElement calls fixes the menu order.
      Display.menu.showMenu(items, 3);
   }
}
