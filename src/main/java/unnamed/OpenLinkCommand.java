/*
 * Action that hands its stored URL to GameMidlet.openUrl when run.
 */
package unnamed;

import game.GameMidlet;

final class OpenLinkCommand implements Action {

	private final String url;

	public final void execute() {
		GameMidlet.openUrl(this.url);
	}

	OpenLinkCommand(String url) {
		this.url = url;
	}
}
