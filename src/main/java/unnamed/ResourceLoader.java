/*
 * Reads a packed graphic from a packet: an image, then frame rectangles, then layers that place
 * frames at offsets, then a trailing byte array. Fields must be read in exactly this order, since
 * each count comes from the stream just before the data it sizes.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class ResourceLoader {
   public Image image;
   public short version;
   public byte[] data;
   public Frame[] frames;
   public Layer[] layers;

   public final void load(Packet input) {
      try {
         // The image length is a signed short and every later count is a signed byte, so counts
         // above 127 read as negative.
         byte[] imageBytes = new byte[input.stream().readShort()];
         input.stream().readFully(imageBytes);
         this.image = Draw.loadImage(imageBytes);
         // A negative count makes the array allocation throw. The catch prints the error; fields
         // set so far keep their new values while later ones keep their old values.
         byte count = input.stream().readByte();
         this.frames = new Frame[count];

         int i;
         for(i = 0; i < count; ++i) {
            this.frames[i] = new Frame();
            this.frames[i].id = input.stream().readByte();
            this.frames[i].x = input.stream().readByte();
            this.frames[i].y = input.stream().readByte();
            this.frames[i].width = input.stream().readByte();
            this.frames[i].height = input.stream().readByte();
         }

         count = input.stream().readByte();
         this.layers = new Layer[count];

         for(i = 0; i < count; ++i) {
            this.layers[i] = new Layer();
            // Each layer is one count byte followed by three bytes per part, so a layer of 2 parts
            // takes 7 bytes.
            byte partCount = input.stream().readByte();
            this.layers[i].frameIds = new byte[partCount];
            this.layers[i].dx = new byte[partCount];
            this.layers[i].dy = new byte[partCount];

            for(int j = 0; j < partCount; ++j) {
               this.layers[i].frameIds[j] = input.stream().readByte();
               this.layers[i].dx[j] = input.stream().readByte();
               this.layers[i].dy[j] = input.stream().readByte();
            }
         }

         count = input.stream().readByte();
         this.data = new byte[count];

         for(i = 0; i < count; ++i) {
            this.data[i] = input.stream().readByte();
         }

      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
