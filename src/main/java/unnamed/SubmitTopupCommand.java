/*
 * Action that submits a top-up through the controller's service with the stored server id and
 * name, plus the trimmed text of the two fields.
 */
package unnamed;

final class SubmitTopupCommand
implements Action {

    public final void execute() {
        this.screen.topupService.submit(this.serverId, this.name, this.amountField.getText().trim(), this.codeField.getText().trim());
        // The confirmation message appears as soon as submit returns, without checking any result.
        Display.showMessage("Đã gửi thông tin nạp");
    }

    SubmitTopupCommand(GameController gameController, int n, String string, TextField textField, TextField textField2) {
        this.screen = gameController;
        this.serverId = n;
        this.name = string;
        this.amountField = textField;
        this.codeField = textField2;
    }

    private GameController screen;
    private final int serverId;
    private final String name;
    private final TextField amountField;
    private final TextField codeField;
}
