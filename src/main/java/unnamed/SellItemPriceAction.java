/*
 * Validates a typed sell price from the dialog and asks for confirmation.
 */
package unnamed;

final class SellItemPriceAction implements Action {
    public final void execute() {
		try {
			int price = Integer.parseInt(Display.dialog.valueField.getText());
			Display.flushScreen();
			// For example, "0" parses but is rejected here, while "abc" reaches the catch instead.
			if(price <= 0) {
				Display.showMessage("Nhập sai,vui lòng chỉ nhập số lớn hơn 0 ");
				return;
			}
			Display.showConfirm("Bạn có muốn bán vật phẩm này với giá "+price+"$ không ?", new PriceInputCallback());
		} catch(Exception e) {
			Display.flushScreen();
			Display.showMessage("Nhập sai,vui lòng chỉ nhập số");
		}
    }
}
