/*
 * Passes a float to Math.acos and returns the angle in radians.
 */
package dormerix.engine;

public final class MathUtil {
   public static double acos(float value) {
      return Math.acos(value);
   }
}
