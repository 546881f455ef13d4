/*
 * Action that sends the id of the selected list item as a short in a packet of type -53.
 */
package unnamed;

final class SendItemIdCommand
implements Action {
    private ItemListScreen list;

    public final void execute() {
        Session session = Session.getInstance();
        short n = ((Item)this.list.items.elementAt(ItemListScreen.selectedIndex)).id;
        Packet out = new Packet((byte) -53);
        try {
            out.getOutput().writeShort(n);
        }
        catch (Exception x) {
            // A failed write is only printed; the packet is still sent.
            x.printStackTrace();
        }
        session.client.sendPacket(out);
    }

    SendItemIdCommand(ItemListScreen itemListScreen) {
        this.list = itemListScreen;
    }
}
