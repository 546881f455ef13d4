package unnamed;

/** The keys of the game in the message box (keys 2/8 scroll it); its right button goes back to the menu. */
public class ShowHelpAction implements Action {
    public void execute() {
        Display.messageBox.animated = false;
        Display.messageBox.setText("Phím 2, 4, 6, 8: đi lại. Phím 5: chọn. Phím trái: menu, phím phải: đóng. "
                + "Phím *: tùy chọn và đi đến nơi khác. Phím 0: kênh thế giới. Phím #: cửa hàng. "
                + "Trong danh sách: phím 4, 6 đổi trang bạn bè, bang hội, vật phẩm; chọn một người bạn để mời, "
                + "xem trang bị hay đến chỗ người ấy.",
                new Button("OK", new FlushScreenAction()), new Button("Menu", new RunCallbackAction(Display.menu)), null);
        Display.messageBox.open();
    }
}
