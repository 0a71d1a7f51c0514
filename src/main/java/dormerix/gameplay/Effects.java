/*
 * Keeps timed effects that update counts down by each delta, removing any at or below zero, and
 * that draw outlines as yellow 40-pixel circles.
 */
package dormerix.gameplay;

import java.awt.Color;
import java.util.Vector;

public final class Effects {
   // each one: type, x, y, time left in ms
   private static final Vector<float[]> active = new Vector<>();

   public static void reset() {
      active.clear();
   }

   public static void spawn(int type, float x, float y, long durationMs) {
      active.addElement(new float[]{(float)type, x, y, (float)durationMs});
   }

   public static void update(int delta) {
      // Runs backwards so that removing an entry doesn't shift the ones still to be visited.
      for(int i = active.size() - 1; i >= 0; --i) {
         if((active.elementAt(i)[3] -= (float)delta) <= 0.0F) {
            active.removeElementAt(i);
         }
      }

   }

   public static void draw() {
      Renderer.g.setColor(Color.YELLOW);
      for(float[] effect : active) {
         Renderer.g.drawOval((int)effect[1] - 20, (int)effect[2] - 20, 40, 40);
      }

   }
}
