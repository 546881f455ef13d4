package unnamed;

final class WifiAction implements Action {
   /**
    * Clears the wifi flag, then reconnects using the "wifi" connection type.
    */
   public final void execute() {
      GameClient.wifiEnabled = false;
      ConnectionManager.connect("wifi", 0);
   }
}
