package unnamed;

/** Travels to the region of the travel menu: its label and the menu's coordinates go to the server. */
public class RegionAction implements Action {
    private final String label;
    private final short[] coords;

    public RegionAction(String label, short[] coords) {
        this.label = label;
        this.coords = coords;
    }

    public void execute() {
        Session.getInstance().travelTo(this.label, this.coords);
    }
}
