/*
 * Wraps one image that ImageLoader loads from a classpath path at construction.
 */
package dormerix.gameplay;

import dormerix.graphics.ImageLoader;
import java.awt.image.BufferedImage;

public final class Sprite {
   public final BufferedImage image;

   public Sprite(String path) {
      this.image = ImageLoader.load(path);
   }
}
