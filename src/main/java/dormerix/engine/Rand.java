/*
 * One shared java.util.Random; nextInt draws from 0 up to Integer.MAX_VALUE, exclusive.
 */
package dormerix.engine;

import java.util.Random;

public final class Rand {
   private static final Random random = new Random();

   // never negative
   public static int nextInt() {
      return random.nextInt(Integer.MAX_VALUE);
   }
}
