/*
 * Mouse listener that stores the position and gesture flags in static fields. GameScreen reads
 * them on its next update and clears pressed and dragged.
 */
package dormerix.input;

import dormerix.gameplay.Game;
import dormerix.gameplay.Renderer;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// the mouse in lane coordinates
public final class Pointer extends MouseAdapter {
   public static boolean pressed;
   public static boolean dragged;
   public static boolean down;
   public static float x;
   public static float y;
   public static float startX;

   public final void mousePressed(MouseEvent e) {
      this.moveTo(e);
      startX = x;
      pressed = true;
      // A new press clears any drag left over from the previous gesture.
      dragged = false;
      down = true;
   }

   public final void mouseDragged(MouseEvent e) {
      this.moveTo(e);
      dragged = true;
   }

   public final void mouseReleased(MouseEvent e) {
      this.moveTo(e);
      down = false;
   }

   private void moveTo(MouseEvent e) {
      // With scale 2 and offsetX 40, screen x 520 maps to lane x 240.
      x = ((float)e.getX() - Renderer.offsetX) / Game.scale;
      y = ((float)e.getY() - Renderer.offsetY) / Game.scale;
   }
}
