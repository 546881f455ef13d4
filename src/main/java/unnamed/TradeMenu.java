package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A trade the server offers (GameController.pendingOffer) over the game screen: the left softkey
 * pays its price, the right softkey agrees and sends it.
 */
public class TradeMenu extends Screen {
    public GameController game;
    private final String partner;

    TradeMenu(GameController game, String partner) {
        this.game = game;
        this.partner = partner;
        this.menuButton = new Button("Tr\u1ea3 ph\u00ed", new DeductCostAction(this));
        this.closeButton = new Button("\u0110\u1ed3ng \u00fd", new SubmitCheckAction(game));
    }

    public void paint(Graphics g) {
        this.game.draw(g);
        Item[] offer = (Item[]) this.game.pendingOffer;
        if (offer != null) {
            int fh = Fonts.text.getHeight();
            int y = Display.centerY - 2 * fh;
            Draw.drawPanel(g, 8, y - 8, Display.screenWidth - 16, 4 * fh + 16);
            // A creature's record draws its image; a bag item draws its icon, as the shop does.
            if (MonsterData.monsters != null && offer[0].itemId < MonsterData.monsters.length
                    && MonsterData.monsters[offer[0].itemId] != null) {
                new ItemButton(offer[0].name, null, offer[0]).paint(g, 24, y + 2 * fh);
            } else {
                new ItemListButton(offer[0].name, null, offer[0]).paint(g, 24, y + 2 * fh);
            }
            Fonts.titleFont.drawString(g, this.partner + ": " + offer[0].name, Display.centerX, y, 2);
            Fonts.text.drawString(g, "Ph\u00ed giao d\u1ecbch: " + this.game.player.getPrice(0) + " xu", Display.centerX, y + fh + 4, 2);
            Fonts.text.drawString(g, "V\u00e0ng: " + this.game.player.gold, Display.centerX, y + 2 * fh + 8, 2);
        }
        g.setColor(0);
        g.fillRect(0, Display.screenHeight - Fonts.text.getHeight() - 4, Display.screenWidth, Fonts.text.getHeight() + 4);
        super.paint(g);
    }
}
