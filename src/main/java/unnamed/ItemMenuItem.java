/*
 * Grid button that paints one inventory slot: an image chosen from the slot index, then the item's
 * name, each clipped to the cell. For the selected row it scrolls a name that is too wide, using
 * the layout's shared textScroll.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class ItemMenuItem extends Button {
    private ItemGridScreen layout;
    private final int slotIndex;
    private final int row;

    public final void paint(Graphics g, int x, int y) {
        int labelOffset;
        g.setClip(x - this.layout.cellWidth / 2, y - this.layout.cellHeight / 2, this.layout.cellWidth, this.layout.cellHeight);
        // Image ids start at 1600, so slot 3 draws image 1603.
        ImageDrawer.draw(g, (short)(this.slotIndex + 1600), x - this.layout.cellWidth / 2 + 9, y);
        if (this.row == this.layout.selectedRow && !this.layout.scrolling) {
            labelOffset = Fonts.text.stringWidth(Display.inventoryScreen.items[this.slotIndex].name);
            if (labelOffset > this.layout.rightLimit - (this.layout.cellWidth / 2 + 16)) {
                this.layout.textScroll += 2;
                // Past the end the scroll restarts at -20; since negatives clamp to 0 below, the
                // text holds still for 10 paints (20 / 2) before moving again.
                if (this.layout.textScroll > labelOffset - (this.layout.cellWidth / 2 + 30)) {
                    this.layout.textScroll = -20;
                }
            }
            labelOffset = this.layout.textScroll;
            if (this.layout.textScroll < 0) {
                labelOffset = 0;
            }
        } else {
            labelOffset = 0;
        }
        g.setClip(x - this.layout.cellWidth / 2 + 18, y - this.layout.cellHeight / 2, this.layout.cellWidth - 20, this.layout.cellHeight);
        Fonts.text.drawString(g, Display.inventoryScreen.items[this.slotIndex].name, x - this.layout.cellWidth / 2 + 18 + labelOffset, y - Fonts.text.getHeight() / 2, 0);
    }

    ItemMenuItem(ItemGridScreen layout, String text, Action action, int slotIndex, int row) {
        super(text, action);
        this.layout = layout;
        this.slotIndex = slotIndex;
        this.row = row;
    }
}
