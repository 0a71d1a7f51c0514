/*
 * Base for screens: start and update do nothing unless overridden, and draw must be supplied.
 */
package dormerix.screens;

import java.awt.Graphics2D;

public abstract class Screen {
   public void start() {
   }

   public void update(int delta) {
   }

   public abstract void draw(Graphics2D g);
}
