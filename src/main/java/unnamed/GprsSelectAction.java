/*
 * Clears the wifi flag and asks ConnectionManager to connect with a fixed mode string and 0.
 */
package unnamed;

final class GprsSelectAction implements Action {
   public final void execute() {
      GameClient.wifiEnabled = false;
      ConnectionManager.connect("wifi", 0);
   }
}
