/*
 * Moves one thrown ball across the 480-wide lane. aim sets a unit direction toward a target at the
 * fixed launch speed. Each update then advances the ball, bends it by hook, stops sideways motion
 * at a side wall and freezes it near the top. The position is copied to the static sharedPoint,
 * where Level reads it to detect pin hits.
 */
package dormerix.gameplay;

import dormerix.engine.Vector2;

public final class Ball {
   private static int maxSpeed = 350;
   public float posX;
   public float posY;
   private float dirX;
   private float dirY;
   public float hook = 0.0F;
   /**
    * Written on every moving update, before the scroll shift; it is a single static point, so it
    * holds whichever ball updated last.
    */
   static Vector2 sharedPoint = new Vector2();
   private boolean hooking = true;
   public int phase = 0;
   private int age = 0;
   /**
    * 0 while the ball moves; set to 100 at the top, then raised by each delta, so Launcher removes
    * the ball after just over 400 ms.
    */
   private char status = 0;
   public float launchSpeed;

   public final char getStatus() {
      return this.status;
   }

   public final void update(int delta) {
      if(this.status > 0) {
         this.status = (char)(this.status + delta);
      } else {
         this.age += delta;
         // Age cycles through 0..500 ms. Phase is 0 below 300, 1 up to 399 and 2 up to 499, and it
         // is left unchanged at exactly 500.
         if(this.age > 500) {
            this.age = 0;
         }

         if(this.age < 300) {
            this.phase = 0;
         } else if(this.age < 400) {
            this.phase = 1;
         } else if(this.age < 500) {
            this.phase = 2;
         }

         // launchSpeed is in units per second, so at 350 a 30 ms tick gives a step of 10.5.
         float step = this.launchSpeed * delta / 1000.0F;
         float nextX = this.posX + step * this.dirX;
         // With cellSize 23 and wallMargin 90, contact is checked at 136 from each side, but the
         // ball is then placed at 113.
         float edge = 2.0F * Level.cellSize + Level.wallMargin;
         float ratio;
         float limit;
         // hitting a side wall stops the sideways motion
         if(this.dirX < 0.0F && nextX < edge) {
            limit = edge;
            ratio = (limit - nextX) / (this.posX - nextX);
            ratio *= 0.95F;
            this.posX = Level.cellSize + Level.wallMargin;
            this.posY += ratio * (step * this.dirY);
            this.hooking = false;
            this.dirX = 0.0F;
         } else if(this.dirX > 0.0F && nextX > 480.0F - edge) {
            limit = 480.0F - edge;
            ratio = (nextX - limit) / (nextX - this.posX);
            ratio *= 0.95F;
            this.posX = 480.0F - (Level.cellSize + Level.wallMargin);
            this.posY += ratio * (step * this.dirY);
            this.hooking = false;
            this.dirX = 0.0F;
         } else {
            limit = this.posY + step * this.dirY;
            // Passing above cellSize moves the ball by the computed fraction of its step and sets
            // status to 100, which ends all further movement.
            if(limit < Level.cellSize) {
               ratio = (10.0F + Level.cellSize - limit) / (this.posY - limit);
               this.posX += ratio * (step * this.dirX);
               this.posY += ratio * (step * this.dirY);
               this.status = 100;
            } else {
               if(this.hooking) {
                  this.dirX += this.hook;
               }

               this.posX += step * this.dirX;
               this.posY += step * this.dirY;
            }
         }

         sharedPoint.x = this.posX;
         sharedPoint.y = this.posY;
         // This fires only once per shot; Level sets scrolled back to 0 once no shots remain.
         if(this.posY < 550.0F && GameScreen.scrolled == 0) {
            GameScreen.scrolled = 1;
            this.posY += 150.0F;
         }

      }
   }

   public final void aim(float targetX, float targetY) {
      this.dirX = targetX - this.posX;
      this.dirY = targetY - this.posY;
      float length = (float)Math.sqrt(this.dirX * this.dirX + this.dirY * this.dirY);
      this.dirX /= length;
      this.dirY /= length;
      this.launchSpeed = maxSpeed;
   }
}
