/*
 * Action that calls sendChest with 2, hides the menu and shows the inventory screen.
 */
package unnamed;

final class ExitToMenuCommand implements Action {

	public final void execute() {
        Session.getInstance().sendChest((byte) 2);
        Display.hideMenu();
        Display.inventoryScreen.show();
	}

}
