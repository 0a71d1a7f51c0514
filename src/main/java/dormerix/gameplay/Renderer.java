/*
 * Static drawing helpers that paint into the Graphics2D that GameScreen.draw stores in g, using a
 * 480 by 800 lane space; Pointer also reads offsetX and offsetY to map mouse positions back into
 * that space.
 */
package dormerix.gameplay;

import dormerix.engine.Application;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

// draws in lane coordinates once GameScreen has set g up
public final class Renderer {
   public static Graphics2D g;
   public static float offsetX;
   public static float offsetY;
   /**
    * Index 0 is the left wall, 1 the right wall and 2 the top strip, as drawBackground uses them.
    */
   public static BufferedImage[] borders = new BufferedImage[3];

   public static void drawBackground() {
      int wall = (int)Level.wallMargin;
      // Casts currentScreen, so this works only while a GameScreen is shown.
      g.drawImage(((GameScreen)Application.currentScreen).images.get(0).image, 0, 0, 480, 800, null);
      g.drawImage(borders[0], 0, 0, wall, 800, null);
      g.drawImage(borders[1], 480 - wall, 0, wall, 800, null);
      g.drawImage(borders[2], 0, 0, 480, (int)Level.topMargin, null);
   }

   // 1 standing, 2 falling, 3 down and sliding, 0 off the lane
   public static void drawPin(int state, float x, float y) {
      int px = (int)x;
      int py = (int)y;
      if(state == 3) {
         g.setColor(Color.LIGHT_GRAY);
         g.fillOval(px - 10, py - 4, 20, 8);
      } else if(state > 0) {
         g.setColor(state == 1 ? Color.WHITE : Color.LIGHT_GRAY);
         g.fillOval(px - 8, py - 8, 16, 16);
         g.setColor(Color.RED);
         g.drawOval(px - 4, py - 4, 8, 8);
      }

   }
}
