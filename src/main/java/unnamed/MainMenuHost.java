package unnamed;

import javax.microedition.lcdui.Graphics;

/** The first screen: the left softkey opens the login menu (log in, choose the server). */
public final class MainMenuHost extends Screen {
    MainMenuHost() {
        this.menuButton = new Button("Menu", new ShowServerMenuAction(new Button("Đăng nhập",
                new ConnectionStatusMenu(new Button("Vào game", new GprsSelectAction())))));
    }

    public void open() {
        show();
    }

    public void paint(Graphics g) {
        g.setColor(0x102040);
        g.fillRect(0, 0, Display.screenWidth, Display.screenHeight);
        Fonts.text.drawString(g, ConnectionManager.serverName(), Display.centerX, Display.centerY, 2);
        super.paint(g);
    }
}
