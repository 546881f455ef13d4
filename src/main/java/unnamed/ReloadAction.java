/*
 * Switches the current screen to the world and shows it again with its player, map and frame
 * count.
 */
package unnamed;

final class ReloadAction implements Action {

    public final void execute() {
        Display.currentScreen = Display.world;
        Display.world.show(
                Display.world.player,
                Display.world.map,
                Display.frameCount
        );
    }
}
