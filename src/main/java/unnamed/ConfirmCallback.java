package unnamed;

/** The kick was confirmed: the server removes the selected member and sends the guild again. */
public class ConfirmCallback implements Action {
    private final KickGuildMemberAction kick;

    public ConfirmCallback(KickGuildMemberAction kick) {
        this.kick = kick;
    }

    public void execute() {
        MapObject member = (MapObject) this.kick.owner.items.elementAt(ItemListScreen.selectedIndex);
        Session.getInstance().kick(member.id);
    }
}
