/*
 * Shows a scrollable list of channel names from GameController.channelList over the game view,
 * wrapped to the panel width at 15 pixels per line. update rebuilds the wrapped list and the
 * scroll range, and paint draws the panel with the selected line highlighted. handleInput turns
 * pointer drags and up/down keys into a target scroll that the visible scroll eases toward.
 * Selection counts wrapped lines, not channels.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class WorldChannelScreen extends Screen {
   public static WorldChannelScreen instance;
   private int targetScroll;
   private int scroll;
   private int scrollStep;
   /**
    * Holds sixteenths of a pixel carried between easing steps.
    */
   private int scrollRemainder;
   private int maxScroll;
   public int selected;
   public int totalLines;
   private Vector channels = new Vector();
   private boolean dragging;
   /**
    * The scroll value at the first pressed frame, which anchors the whole drag.
    */
   private int dragStartScroll;

   /**
    * Rebuilding runs on every update, so changes to channelList show at once.
    */
   public final void update() {
      super.update();
      this.rebuildChannels();
   }

   public final void rebuildChannels() {
      this.channels = new Vector();
      this.totalLines = 0;
      int i = 0;

      ChannelEntry entry;
      for(; i < GameController.channelList.size(); i++) {
         (entry = (ChannelEntry)GameController.channelList.elementAt(i)).lines = Fonts.text.wrap(entry.name, Display.screenWidth - 48);
         this.channels.addElement(entry);
         this.totalLines += entry.lines.length;
      }

      // Content height minus view height plus a 35-pixel margin: 20 lines on a 320-high screen
      // give 300 - 260 + 35 = 75, and a short list clamps to 0.
      this.maxScroll = this.totalLines * 15 - (Display.screenHeight - 60) + 35;
      if (this.maxScroll < 0) {
         this.maxScroll = 0;
      }

      // Each rebuild puts both scroll values back at the top.
      this.targetScroll = 0;
      this.scroll = 0;
   }

   public WorldChannelScreen() {
      // The close button runs ResetCursorCommand for this screen.
      this.closeButton = new Button("\u0110\u00f3ng", new ResetCursorCommand(this));
   }

   public final void paint(Graphics g) {
      GameClient.game.draw(g);
      Draw.drawPanel(g, 20, 20, Display.screenWidth - 40, Display.screenHeight - 60);
      Fonts.titleFont.drawString(g, "K\u00eanh th\u1ebf gi\u1edbi", Display.screenWidth / 2, 26, 2);
      // Clip and origin start just under the title; both translates are undone by the single
      // translate after the loop.
      g.setClip(20, 46, Display.screenWidth - 40, Display.screenHeight - 90);
      g.translate(20, 47);
      g.translate(0, -this.scroll);
      if (this.channels.size() > 0) {
         // The highlight row uses selected * 15 + 2, matching the y of 2 at which the first line
         // is drawn.
         Draw.drawHighlight(g, 4, this.selected * 15 + 2, Display.screenWidth - 49, 15);
      }

      int lineY = 2;

      for(int i = 0; i < this.channels.size(); i++) {
         ChannelEntry entry = (ChannelEntry)this.channels.elementAt(i);

         for(int j = 0; j < entry.lines.length; j++) {
            Fonts.text.drawString(g, entry.lines[j], 8, lineY, 0);
            lineY += 15;
         }
      }

      g.translate(-20, this.scroll - 47);
      GameClient.drawOverlay(g);
      g.setClip(0, 0, Display.screenWidth, Display.screenHeight);
      super.paint(g);
   }

   public final void handleInput() {
      boolean moved = false;
      if (GameClient.isInside(20, 20, Display.screenWidth - 40, Display.screenHeight - 60)) {
         if (GameClient.pointerPressed) {
            if (!this.dragging) {
               this.dragStartScroll = this.scroll;
               this.dragging = true;
            }

            if (Math.abs(GameClient.pointerY - GameClient.pointerDownY) != 0) {
               // Moving the pointer 40 pixels down from the press point adds 40 to the target.
               this.targetScroll = this.dragStartScroll + (GameClient.pointerY - GameClient.pointerDownY);
               if (this.targetScroll < 0) {
                  this.targetScroll = 0;
               }

               if (this.targetScroll > this.maxScroll) {
                  this.targetScroll = this.maxScroll;
               }
            }
         }

         if (GameClient.pointerReleased) {
            GameClient.pointerReleased = false;
            // Release maps the press point to a line: target 30 and press y 107 give (30 + 107 -
            // 47) / 15 = 6. With no lines, the two clamps end at 0.
            this.selected = (this.targetScroll + GameClient.pointerDownY - 47) / 15;
            if (this.selected > this.totalLines - 1) {
               this.selected = this.totalLines - 1;
            }

            if (this.selected < 0) {
               this.selected = 0;
            }

            this.dragging = false;
         }
      }

      // Keys 8 and 2 step the selection down and up one line; each key is cleared so a press moves
      // once, and at most one key is handled per call.
      if (Display.keys[8]) {
         Display.keys[8] = false;
         ++this.selected;
         if (this.selected > this.totalLines - 1) {
            this.selected = this.totalLines - 1;
         }

         moved = true;
      } else if (Display.keys[2]) {
         Display.keys[2] = false;
         --this.selected;
         if (this.selected < 0) {
            this.selected = 0;
         }

         moved = true;
      }

      // ease the visible scroll toward the target in 1/16 steps
      if (this.scroll != this.targetScroll) {
         // Each call moves a quarter of the gap, with the low four bits kept as carry. A gap of 40
         // moves 10, and a gap of 3 moves 0 and then 1, leaving a carry of 8.
         this.scrollStep = this.targetScroll - this.scroll << 2;
         this.scrollRemainder += this.scrollStep;
         this.scroll += this.scrollRemainder >> 4;
         this.scrollRemainder &= 15;
         if (this.scroll < 0) {
            this.scroll = 0;
         }

         if (this.scroll > this.maxScroll) {
            this.scroll = this.maxScroll;
         }
      }

      // Retargeting comes after easing, so the new target is approached from the next call on.
      if (moved) {
         // After a key move, the target puts the selected line a fifth of the view height below
         // the top, kept within 0..maxScroll. For example, line 10 on a 320-high screen gives
         // 150 - 52 = 98.
         this.targetScroll = Math.max(0, Math.min(this.maxScroll, this.selected * 15 - (Display.screenHeight - 60) / 5));
      }

      super.handleInput();
   }

   /**
    * Calls close on the current game before the base exit handling.
    */
   public final void onExit() {
      GameClient.game.close();
      super.onExit();
   }
}
