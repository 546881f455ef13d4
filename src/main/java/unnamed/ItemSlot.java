package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Một ô trong danh sách.
 * Khi type = 6: vẽ ảnh item bằng ImageDrawer.instance (nếu có);
 * ngược lại: vẽ ảnh icon bằng ImageDrawer.instance (nếu có).
 */
public final class ItemSlot extends ListItem {

    public final void paintIcon(final Graphics graphics) {
        // Type 6 reads the item table and every other type reads the icon table. Index is narrowed
        // to byte, so 200 becomes -56.
        if (this.type == 6) {
            if (ImageDrawer.instance != null) {
                // If the drawer for the chosen table is null, nothing is drawn; there is no
                // fallback to the other drawer.
                ImageDrawer.instance.draw(Draw.getItem((byte) this.index).image, this.x, this.y - this.offset, 0, 3, graphics);
                return;
            }
        } else if (ImageDrawer.instance != null) {
            ImageDrawer.instance.draw(Draw.getIcon((byte) this.index).image, this.x, this.y - this.offset, 0, 3, graphics);
            return;
        }
    }

    public final String getLabel() {
        return this.type == 6 ? Draw.getItem((byte) this.index).label : Draw.getIcon((byte) this.index).label;
    }

    public final boolean isSelectable() {
        return true;
    }
}
