package unnamed;

import java.util.Vector;

/**
 * Hiển thị menu gồm một mục cho trước và mục trạng thái kết nối.
 *
 * - Tạo Vector chứa 2 Button: button truyền vào + "Trạng thái kết nối" → ConnectionMenu.
 * - Mở bằng Display.menu.showMenu(...).
 */
final class ConnectionStatusMenu implements Action {

    /** Button hiển thị đầu tiên. */
    private final Button entry;

    ConnectionStatusMenu(final Button entry) {
        this.entry = entry;
    }

    /** Dựng + hiển thị menu trạng thái kết nối. */
      public final void execute() {
        Vector buttons;
        (buttons = new Vector()).addElement(this.entry);
        buttons.addElement(new Button("Trạng thái kết nối", new ConnectionMenu()));
        // The index passed is 0, and the supplied entry is element 0 of the vector.
        Display.menu.showMenu(buttons, 0);
    }
}
