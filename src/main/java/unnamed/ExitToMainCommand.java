/*
 * Action that calls sendChest with 1, hides the menu and shows the inventory screen.
 */
package unnamed;

final class ExitToMainCommand implements Action {

	public final void execute() {
		Session.getInstance().sendChest((byte) 1);
		Display.hideMenu();
		Display.inventoryScreen.show();
	}

}
