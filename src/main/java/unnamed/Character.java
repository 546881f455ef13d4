package unnamed;

/** A player the server lists (a friend): where it is, whether it plays now, its page. */
public class Character extends MapObject {
    public String name;
    public int mapId;
    public boolean online;
    /** The address of its page, opened by OpenLinkCommand. */
    public String link;

    public int getMapId() {
        return this.mapId;
    }

    public boolean isOnline() {
        return this.online;
    }
}
