package unnamed;

/** A message of the world channel: its text and, once wrapped by WorldChannelScreen, its lines. */
public class ChannelEntry {
    public String[] lines;
    public String name;
}
