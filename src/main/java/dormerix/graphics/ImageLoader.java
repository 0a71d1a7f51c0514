/*
 * Reads an image resource with ImageIO and rethrows read failures as UncheckedIOException, so
 * callers such as Sprite's constructor need no throws clause.
 */
package dormerix.graphics;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

public final class ImageLoader {
   public static BufferedImage load(String path) {
      try {
         return ImageIO.read(ImageLoader.class.getResource(path));
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }
}
