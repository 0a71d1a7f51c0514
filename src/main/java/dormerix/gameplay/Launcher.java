/*
 * Holds the balls in flight and the reload state. fire spawns a Ball at the rotated left aim
 * point, aims it at the target and blocks further shots. Firing is allowed again only after the
 * shot list empties and more than 200 ms pass. update advances each ball and drops those whose
 * status exceeds 500. hook gives the first ball a one-time sideways drift.
 */
package dormerix.gameplay;

import dormerix.input.Pointer;
import java.util.Vector;

public final class Launcher {
   public Vector<Ball> shots = new Vector<>();
   private char ready = 1;
   private int readyTimer;
   private float leftX;
   private float leftY;
   private float rightX;
   private float rightY;
   public float originX;
   public float originY;
   private float leftOffset = -26.0F;
   private float rightOffset = 34.0F;
   public float angle = 0.0F;
   public static float maxAngle = 30.0F;

   public final void updateAim() {
      if(this.angle < -maxAngle) {
         this.angle = -maxAngle;
      }

      if(this.angle > maxAngle) {
         this.angle = maxAngle;
      }

      float sin = (float)Math.sin(this.angle * 3.1415F / 180.0F);
      float cos = (float)Math.cos(this.angle * 3.1415F / 180.0F);
      // Offsets are scaled from a base cell size of 22, so a cellSize of 23 gives about -27.2 and
      // 35.5.
      this.leftOffset = Level.cellSize * -26.0F / 22.0F;
      this.rightOffset = Level.cellSize * 34.0F / 22.0F;
      // Rotates the point (0, offset) by angle around the origin. At angle 0, the left point is
      // (240, about 732.8).
      this.leftX = cos * 0.0F - this.leftOffset * sin;
      this.leftY = sin * 0.0F + this.leftOffset * cos;
      this.leftX += this.originX;
      this.leftY += this.originY;
      this.rightX = cos * 0.0F - this.rightOffset * sin;
      this.rightY = sin * 0.0F + this.rightOffset * cos;
      this.rightX += this.originX;
      this.rightY += this.originY;
   }

   public final void update(int delta) {
      if(!Game.finished) {
         // reload once the previous shot is gone
         if(this.ready == 0 && this.shots.isEmpty()) {
            this.readyTimer += delta;
            if(this.readyTimer > 200) {
               this.ready = 1;
               this.readyTimer = 0;
            }
         }

         // Iterating backwards lets removeElementAt run without skipping the next ball.
         for(int i = this.shots.size() - 1; i >= 0; --i) {
            this.shots.elementAt(i).update(delta);
            if(this.shots.elementAt(i).getStatus() > 500) {
               this.shots.removeElementAt(i);
            }
         }

      }
   }

   public final void fire(float targetX, float targetY) {
      if(!Game.finished && !Game.paused) {
         if(this.ready == 0) {
            return;
         }

         // The angle changes only when the target direction lies strictly within ±maxAngle;
         // otherwise the previous angle is kept.
         if(Game.angleOf(targetX - this.originX, targetY - this.originY) > -maxAngle && Game.angleOf(targetX - this.originX, targetY - this.originY) < maxAngle) {
            this.angle = Game.angleOf(targetX - this.originX, targetY - this.originY);
         }

         float sin = (float)Math.sin(this.angle * 3.1415F / 180.0F);
         float cos = (float)Math.cos(this.angle * 3.1415F / 180.0F);
         this.leftX = cos * 0.0F - this.leftOffset * sin;
         this.leftY = sin * 0.0F + this.leftOffset * cos;
         this.leftX += this.originX;
         this.leftY += this.originY;
         this.rightX = cos * 0.0F - this.rightOffset * sin;
         this.rightY = sin * 0.0F + this.rightOffset * cos;
         this.rightX += this.originX;
         this.rightY += this.originY;
         Ball shot = new Ball();
         shot.posX = this.leftX;
         shot.posY = this.leftY;
         // The ball heads straight at the target point; angle affects only where the ball starts.
         shot.aim(targetX, targetY);
         this.shots.addElement(shot);
         this.ready = 0;
         this.readyTimer = 1;
         // Clearing the pointer flags keeps the same press from firing again.
         Pointer.dragged = false;
         Pointer.pressed = false;
      }

   }

   public final void reset(float x, float y) {
      this.originX = 240.0F;
      this.originY = 760.0F;
      this.updateAim();
   }

   public final void hook(int amount) {
      if(!this.shots.isEmpty()) {
         Ball shot;
         if((shot = this.shots.elementAt(0)).hook == 0.0F) {
            // This applies only once per ball while hook is 0. An amount of 5 adds 0.015 to dirX
            // on each tick.
            shot.hook = amount * 0.003F;
         }

      }
   }
}
