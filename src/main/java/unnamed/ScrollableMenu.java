/*
 * Menu that shows wrapped text lines, either in a small panel with an optional spinning icon and
 * eased scrolling, or as a centred panel with extra detail lines. Each setter stores lines and
 * buttons, lays out rows through layoutItems, and starts the selection at rowsPerPage. update
 * moves the selection from key input, turns it into a scroll target and eases scrollPos toward it;
 * paint draws the lines shifted by that offset. The scroll state is static and is reset on every
 * layout.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ScrollableMenu
extends Menu {
	private String[] lines;
	/**
	 * Transform values passed to drawRegion, one for each animation frame from 0 to 3.
	 */
	private static final int[] frameIndices = new int[]{0, 7, 3, 6};
	private int frame = 0;
	public boolean animated = true;
	private int offsetY;
	private int top;
	private int selected;
	private int visibleRows;
	private int clipHeight;
	private static int scrollTarget;
	private static int scrollPos;
	private static int velocity;
	private static int delta;
	private static int maxScroll;
	private static int rowsPerPage = 0;
	private String[] details;
	private boolean hasDetails;
	private int detailsHeight;


	public final void setText(String text, Button leftButton, Button rightButton,
			Button centerButton) {
		this.lines = Fonts.text
				.wrap(text, 100);
		super.leftButton = leftButton;
		super.rightButton = rightButton;
		this.centerButton = centerButton;
		this.layoutItems();
		this.selected = rowsPerPage;
		this.hasDetails = false;
	}


	public final void setLines(String[] lines, Button leftButton) {
		this.lines = lines;
		super.leftButton = leftButton;
		super.rightButton = null;
		this.centerButton = null;
		this.layoutItems();
		this.selected = rowsPerPage;
		this.hasDetails = false;
	}


	public final void setTextWithDetails(String text, String[] details,
			Button leftButton, Button rightButton, Button centerButton) {
		this.lines = Fonts.text.wrap(text,
				Display.screenWidth - 60);
		super.leftButton = leftButton;
		super.rightButton = rightButton;
		this.centerButton = centerButton;
		this.details = details;
		this.layoutItems();
		this.selected = rowsPerPage;
		this.detailsHeight = details.length * 20 + this.lines.length * 20;
		this.hasDetails = true;
	}


	private void layoutItems() {
		this.visibleRows = 90;
		this.top = Display.centerY - 42;
		this.offsetY = 15;
		if (this.animated) {
			this.visibleRows -= 50;
			this.offsetY += 50;
		}
		this.clipHeight = this.visibleRows;
		scrollTarget = scrollPos = velocity = 0;
		// Text shorter than the viewport is centred and clipped to its own height: animated with 2
		// lines gives 26 < 40, offsetY 65 + 7 = 72 and clip height 26.
		if (this.lines.length * 13 < this.visibleRows) {
			this.offsetY += this.visibleRows / 2 - this.lines.length * 13 / 2;
			this.clipHeight -= this.visibleRows - this.lines.length * 13;
		}
		if ((maxScroll = this.lines.length * 13
				- this.visibleRows) < 0) {
			maxScroll = 0;
		}
		// Rows between the top and the middle of the viewport: a height of 90 gives 3, the
		// animated 40 gives 1.
		rowsPerPage = this.visibleRows / 2 / 13;
	}

	public final void paint(Graphics g) {
		Display.drawBackground(g);
		g.translate(0, this.top);
		if (this.hasDetails) {
			// The details panel is centred on the screen itself, not below top.
			g.translate(0, -this.top);
			Display.drawBackground(g);
			// With 2 details and 1 line, detailsHeight is 60, so at centerY 120 the panel starts
			// at 70 and the line at 128; the panel never starts above 10.
			int panelY = Display.centerY - this.detailsHeight / 2
					- 20;
			if (panelY <= 10) {
				panelY = 10;
			}
			Draw.drawPanel(g, 20, panelY, Display.screenWidth - 40,
					this.detailsHeight + 20);
			for (int i = 0; i < this.details.length; ++i) {
				Fonts.text.drawString(g,
						this.details[i], Display.centerX, panelY + 10 + i * 20,
						2);
			}
			for (int i = 0; i < this.lines.length; ++i) {
				Fonts.buttons[0]
						.drawString(g, this.lines[i],
								Display.centerX,
								panelY + 42 + (this.details.length - 1) * 20 + i
										* 20 - 4, 2);
			}
			g.translate(0, this.top);
		} else {
			Draw.drawPanel(g, Display.centerX - 70, 12, 140, 100);
			if (this.animated) {
				g.drawRegion(Draw.icons, 0, 0, 25,
						25, frameIndices[this.frame],
						Display.centerX, 47, 3);
			}
			g.translate(0, this.offsetY);
			g.setClip(0, 0, Display.screenWidth,
					this.clipHeight);
			g.translate(0, -scrollPos);
			for (int i = 0; i < this.lines.length; ++i) {
				Fonts.text.drawString(g,
						this.lines[i], Display.centerX, i * 13, 2);
			}
		}
		super.paint(g);
	}

	public final void update() {
		if (++this.frame > 3) {
			this.frame = 0;
		}
		boolean changed = false;
		if (Display.keys[2]) {
			changed = true;
			--this.selected;
			if (this.selected < rowsPerPage) {
				this.selected = rowsPerPage;
			}
		} else if (Display.keys[8]) {
			changed = true;
			if (scrollPos < maxScroll) {
				++this.selected;
			}
			// The selection stays within rowsPerPage to lines.length - rowsPerPage, so the target
			// row can sit in the middle of the viewport.
			if (this.selected > this.lines.length
					- rowsPerPage) {
				this.selected = this.lines.length
						- rowsPerPage;
			}
		}
		if (changed) {
			if ((scrollTarget = this.selected * 13
					- this.visibleRows / 2) < 0) {
				scrollTarget = 0;
			}
			if (scrollTarget > maxScroll) {
				scrollTarget = maxScroll;
			}
		}
		if (scrollPos != scrollTarget) {
			// Adds a quarter of the gap per update in 1/16 steps, keeping the low four bits of
			// velocity as carry: a gap of 26 from 0 gives velocity 104, position 6 and carry 8.
			delta = (scrollTarget - scrollPos) * 4;
			velocity += delta;
			scrollPos += velocity >> 4;
			velocity &= 15;
		}
		super.update();
	}

}
