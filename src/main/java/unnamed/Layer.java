package unnamed;

/** A picture made of frames: for each part its frame id and offset. */
public class Layer {
    public byte[] frameIds;
    public byte[] dx;
    public byte[] dy;
}
