/*
 * Action that shows a confirm dialog which, if accepted, runs ExitToMenuCommand.
 */
package unnamed;

final class ConfirmStoreCommand implements Action {

    public final void execute() {
        Display.showConfirm("Bạn muốn bỏ đồ thời trang vào rương không ?", new ExitToMenuCommand());
    }
}
