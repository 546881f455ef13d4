package unnamed;

/** What a button, a confirm box or a menu entry runs when it is chosen. */
public interface Action {
    void execute();
}
