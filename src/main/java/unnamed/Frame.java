package unnamed;

/** A cell of a loaded sprite image. */
public class Frame {
    public byte id;
    public byte x;
    public byte y;
    public byte width;
    public byte height;
}
