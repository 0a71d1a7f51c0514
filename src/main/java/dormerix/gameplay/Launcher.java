package dormerix.gameplay;

import dormerix.input.Pointer;
import java.util.Vector;

public final class Launcher {
   public Vector shots = new Vector();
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

      float sin = (float)Math.sin((double)(this.angle * 3.1415F / 180.0F));
      float cos = (float)Math.cos((double)(this.angle * 3.1415F / 180.0F));
      this.leftOffset = Level.cellSize * -26.0F / 22.0F;
      this.rightOffset = Level.cellSize * 34.0F / 22.0F;
      this.leftY = cos * 0.0F - this.leftOffset * sin;
      this.leftX = sin * 0.0F + this.leftOffset * cos;
      this.leftY += this.originX;
      this.leftX += this.originY;
      this.rightY = cos * 0.0F - this.rightOffset * sin;
      this.rightX = sin * 0.0F + this.rightOffset * cos;
      this.rightY += this.originX;
      this.rightX += this.originY;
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

         for(int i = this.shots.size() - 1; i >= 0; --i) {
            ((Ball)this.shots.elementAt(i)).update(delta);
            if(((Ball)this.shots.elementAt(i)).getStatus() > 500) {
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

         if(Game.angleOf(targetX - this.originX, targetY - this.originY) > -maxAngle && Game.angleOf(targetX - this.originX, targetY - this.originY) < maxAngle) {
            this.angle = Game.angleOf(targetX - this.originX, targetY - this.originY);
         }

         float sin = (float)Math.sin((double)(this.angle * 3.1415F / 180.0F));
         float cos = (float)Math.cos((double)(this.angle * 3.1415F / 180.0F));
         this.leftY = cos * 0.0F - this.leftOffset * sin;
         this.leftX = sin * 0.0F + this.leftOffset * cos;
         this.leftY += this.originX;
         this.leftX += this.originY;
         this.rightY = cos * 0.0F - this.rightOffset * sin;
         this.rightX = sin * 0.0F + this.rightOffset * cos;
         this.rightY += this.originX;
         this.rightX += this.originY;
         Ball shot = new Ball();
         shot.posX = this.leftY;
         shot.posY = this.leftX;
         shot.aim(targetX, targetY);
         this.shots.addElement(shot);
         this.ready = 0;
         this.readyTimer = 1;
         Pointer.dragged = false;
         Pointer.pressed = false;
      }

   }

   public final void reset(float x, float y) {
      this.originX = 240.0F;
      this.originY = 760.0F;
      this.updateAim();
   }

   public final void charge(int amount) {
      if(!this.shots.isEmpty()) {
         Ball shot;
         if((shot = (Ball)this.shots.elementAt(0)).gravity == 0.0F) {
            shot.gravity = (float)amount * 0.003F;
         }

      }
   }
}
