package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

/** What the server tells of a monster's sprite (its frames, hit box, speed); its image comes apart. */
public class SpriteInfo {
    public String name;
    public int kind;
    public int frameWidth;
    public int frameHeight;
    public int anchorX;
    public int anchorY;
    public byte offsetX;
    public byte offsetY;
    public int hitWidth;
    public int hitHeight;
    public int pivotX;
    public int pivotY;
    public int speed;
    public int radius;
    public int variant;
    /** The image is asked of the server by these two numbers. */
    public int requestX;
    public int requestY;
    public Image image;
    public boolean loadRequested;

    /** Reads a sprite's record as the server sends it (reply SPRITE_INFO, after the sprite id). */
    static SpriteInfo read(DataInputStream in) throws IOException {
        SpriteInfo s = new SpriteInfo();
        s.name = in.readUTF();
        s.kind = in.readByte();
        s.frameWidth = in.readByte();
        s.frameHeight = in.readByte();
        s.anchorX = in.readByte();
        s.anchorY = in.readByte();
        s.offsetX = in.readByte();
        s.offsetY = in.readByte();
        s.hitWidth = in.readByte();
        s.hitHeight = in.readByte();
        s.pivotX = in.readByte();
        s.pivotY = in.readByte();
        s.speed = in.readByte();
        s.radius = in.readByte();
        s.variant = in.readByte();
        s.requestX = in.readShort();
        s.requestY = in.readShort();
        return s;
    }
}
