package unnamed;

final class ReloadAction implements Action {

    public final void run() {
        GameController.currentScreen = GameController.mainScreen;
        GameController.currentScreen.show(
                Display.world.hero,
                Display.world.map,
                GameController.mainScreen.frameCount
        );
    }
}
