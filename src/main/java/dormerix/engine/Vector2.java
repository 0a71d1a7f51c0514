/*
 * A mutable 2D float vector; normalize rescales it in place to length one and leaves a zero vector
 * unchanged.
 */
package dormerix.engine;

public final class Vector2 {
   public float x;
   public float y;

   public final void normalize() {
      float length = (float)Math.sqrt(this.x * this.x + this.y * this.y);
      if(length > 0.0F) {
         this.x /= length;
         this.y /= length;
      }

   }
}
