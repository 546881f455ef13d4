package unnamed;

import java.util.Vector;

/**
 * Dựng danh sách lựa chọn loại kết nối mạng (GPRS / Wifi).
 *
 * - Tạo Vector chứa 2 Button.
 * - Button "GPRS" → GprsSelectAction.
 * - Button "Wifi" → WifiSelectAction (bật Wifi).
 *
 * Danh sách được hiển thị bằng Display.menu.showMenu(...).
 */
final class ConnectionMenu implements Action {

    /** Dựng danh sách chọn GPRS / Wifi. */
      public final void execute() {
        Vector buttons = new Vector();
        // Insertion order fixes the positions: GPRS is element 0 and Wifi is element 1.
        buttons.addElement(new Button("GPRS", new GprsSelectAction()));
        buttons.addElement(new Button("Wifi", new WifiSelectAction()));
        Display.menu.showMenu(buttons, 0);
    }
}
