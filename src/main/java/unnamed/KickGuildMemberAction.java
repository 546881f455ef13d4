/*
 * Asks the user to confirm removing the player selected in an ItemListScreen, passing a
 * ConfirmCallback that wraps this action.
 */
package unnamed;

final class KickGuildMemberAction implements Action {
	final ItemListScreen owner;
	
    KickGuildMemberAction(ItemListScreen owner) {
    	this.owner = owner;
    }
    
    public final void execute() {
    	// The name comes from the owner's items at the shared static selectedIndex.
    	Display.showConfirm(new StringBuffer("Bạn có chắc muốn mời ").append(((Player)owner.items.elementAt(ItemListScreen.selectedIndex)).displayName).append(" khỏi bang không ?").toString(), new ConfirmCallback(this));        
      }
}
