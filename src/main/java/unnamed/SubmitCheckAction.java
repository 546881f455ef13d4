/*
 * Completes a trade on the GameController: clears the pending offer, reselects any pending item,
 * then commits and closes the trade.
 */
package unnamed;

final class SubmitCheckAction implements Action {
	private GameController trade;

	SubmitCheckAction(GameController trade) {
		this.trade = trade;
	}

	public final void execute() {
		Display.loader.hide();
		this.trade.pendingOffer = null;
		// A value of -1 marks no pending item or slot.
		if (this.trade.pendingItemId != -1
				|| this.trade.pendingSlot != -1) {
			this.trade.selectItem(this.trade.pendingItemId);
			new StringBuffer("KIEM TRA = ").append(
					this.trade.pendingItemId);
		}
		Display.loader.show();
		try {
			GameController.commitTrade(this.trade);
			// Runs only if commitTrade returns normally.
			this.trade.closeTrade();
		} catch (Exception e) {
		}
	}
}
