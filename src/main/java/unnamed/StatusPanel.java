package unnamed;

import javax.microedition.lcdui.Graphics;

/** The hero's hp and level over the game screen, shown for a while when they change. */
public final class StatusPanel {
    public boolean visible;

    void paint(Graphics g) {
        Player hero = Display.world.player;
        if (hero == null) {
            return;
        }
        Draw.drawPanel(g, 2, 2, 110, 22);
        Fonts.text.drawString(g, "HP " + hero.hp + "  Lv " + hero.getLevel(), 8, 6, 0);
    }
}
