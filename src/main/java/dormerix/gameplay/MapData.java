/*
 * Loads a properties resource from the classpath and keeps its seconds entry as an int.
 */
package dormerix.gameplay;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

public final class MapData {
   public int seconds;

   public final void load(String path) {
      Properties map = new Properties();
      try(InputStream in = MapData.class.getResourceAsStream(path)) {
         map.load(in);
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }

      // A missing or non-numeric seconds value makes parseInt throw NumberFormatException.
      this.seconds = Integer.parseInt(map.getProperty("seconds"));
   }
}
