package unnamed;

final class ResetSlotAction implements Action {

    public final void run() {
        Display.pending = null;
    }
}
