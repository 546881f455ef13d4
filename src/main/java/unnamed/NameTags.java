package unnamed;

/** Asks again for a monster whose record (name, spawn data) has not come. */
public class NameTags {
    public void refresh(int id) {
        Session.getInstance().requestMonster(id);
    }
}
