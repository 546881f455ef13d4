package unnamed;

/** The view state of the game screen (GameController.viewMode): 2 hides the names on the map while a grid lies over it. */
public class StateSelector {
    public void select(int mode) {
        if (Display.current != null) {
            Display.current.viewMode = mode;
        }
    }
}
