package unnamed;

/**
 * Action bật Wifi khi user chọn "Wifi" trong ConnectionMenu:
 *   - đặt GameClient.wifiEnabled = true,
 *   - gọi ConnectionManager.connect("wifi", 1).
 */
final class WifiSelectAction implements Action {

      public final void execute() {
        // The flag is already set by the time connect runs.
        GameClient.wifiEnabled = true;
        ConnectionManager.connect("wifi", 1);
    }
}
