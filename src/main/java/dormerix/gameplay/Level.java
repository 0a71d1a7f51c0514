/*
 * Keeps ten pins and scores rolls. While a shot is in flight, pins close to Ball.sharedPoint are
 * knocked and moved. Once no shots remain, the roll is scored with strike and spare doubling, and
 * play advances through roll, player and frame. The static cellSize, wallMargin and player are
 * shared with Ball, Launcher and Game.
 */
package dormerix.gameplay;

import dormerix.engine.Vector2;

public final class Level {
   public static float cellSize = 23.0F;
   private static float doubleCellSize;
   private static float collisionRadius;
   public static float wallMargin;
   static float topMargin;
   private Vector2[] pins;
   private Vector2[] pinDirections;
   /**
    * 1 is standing and 2 is just hit, counting down pinTimers. 3 means still moving after the
    * timer, and 0 means pushed off the lane.
    */
   private int[] pinStates;
   private int[] pinTimers;
   private static float rowSpacing;
   /**
    * Grows by collisionRadius with each pin hit, widening reach for the rest of the shot.
    */
   private float bonus;
   private boolean shotPending;
   public static int player;
   public static int pinsStanding;
   public static int frame;
   public static int roll;
   private Ball activeBall;
   private BoardState boardState;
   public MapData map;

   public Level(BoardState state, MapData map) {
      this.pins = new Vector2[10];
      this.pinDirections = new Vector2[10];
      this.pinStates = new int[10];
      this.pinTimers = new int[10];
      this.bonus = 0.0F;
      this.shotPending = false;
      this.map = map;
      this.boardState = state;
      frame = 1;
      roll = 1;
      player = 1;
      // reset needs Game.launcher to be set; state.reset reads map.seconds, so the map is assigned
      // first.
      this.reset();
      state.reset(this);
   }

   public final void reset() {
      for(int i = 0; i < 10; ++i) {
         this.pins[i] = new Vector2();
         this.pinDirections[i] = new Vector2();
         this.pinDirections[i].y = 0.0F;
         this.pinDirections[i].x = 0.0F;
         this.pinStates[i] = 1;
         this.pinTimers[i] = 80;
      }

      // triangle layout of the ten pins
      this.pins[0].y = this.pins[1].y = this.pins[2].y = this.pins[3].y = topMargin + 40.0F;
      // With topMargin 60 and rowSpacing 12, the rows sit at y 100, 124, 148 and 172. The row of
      // four is farthest from the launcher.
      this.pins[6].y = this.pins[5].y = this.pins[4].y = topMargin + 40.0F + 2.0F * rowSpacing;
      this.pins[7].y = this.pins[8].y = topMargin + 40.0F + 4.0F * rowSpacing;
      this.pins[9].y = topMargin + 40.0F + 6.0F * rowSpacing;
      this.pins[0].x = 240.0F - 6.0F * rowSpacing;
      this.pins[1].x = this.pins[7].x = 240.0F - 2.0F * rowSpacing;
      this.pins[3].x = 240.0F + 6.0F * rowSpacing;
      this.pins[2].x = this.pins[8].x = 240.0F + 2.0F * rowSpacing;
      this.pins[4].x = 240.0F - 4.0F * rowSpacing;
      this.pins[6].x = 240.0F + 4.0F * rowSpacing;
      this.pins[9].x = this.pins[5].x = 240.0F;
      pinsStanding = 10;
      Game.launcher.originX = 240.0F;
   }

   public final void update(int delta) {
      if(Game.getLauncher().shots.isEmpty()) {
         // Parking the shared point at y 700 keeps a stale position from hitting pins. A new ball
         // is fired after board.update, so it first appears here before its own update.
         GameScreen.scrolled = 0;
         this.bonus = 0.0F;
         Ball.sharedPoint.y = 700.0F;
         if(this.shotPending) {
            BoardState state = this.boardState;
            int index = player - 1;
            // pins knocked down by this roll
            int points = 10 - pinsStanding - state.lastRoll;
            state.lastRoll = points;
            if(pinsStanding == 0) {
               // Clearing all pins doubles the points under an open bonus, then sets strike on
               // roll 1 or spare on roll 2.
               if(state.strike[index] || state.spare[index]) {
                  points <<= 1;
                  state.strike[index] = false;
                  state.spare[index] = false;
               }

               if(roll == 1) {
                  state.strike[index] = true;
               } else if(roll == 2) {
                  state.spare[index] = true;
               }
            } else if(state.strike[index] || state.spare[index]) {
               points <<= 1;
               // A strike bonus lasts both rolls of the next frame, while a spare bonus covers one
               // roll.
               if(roll == 2) {
                  state.strike[index] = false;
               }

               state.spare[index] = false;
            }

            Match.scores[index] += points;
            // A strike ends the frame at once. After the last player's tenth frame the game ends;
            // otherwise the pins are re-racked for the next player or frame.
            if(pinsStanding > 0 && roll < 2) {
               ++roll;
            } else if(player >= Match.playerCount && frame >= 10) {
               state.gameOver = true;
            } else {
               if(player < Match.playerCount) {
                  ++player;
               } else {
                  ++frame;
                  player = 1;
               }

               roll = 1;
               this.reset();
               state.lastRoll = 0;
            }

            this.shotPending = false;
         }
      } else {
         this.shotPending = true;
         this.activeBall = Game.getLauncher().shots.elementAt(0);

         for(int i = 0; i < 10; ++i) {
            if(this.pinStates[i] == 1) {
               Vector2 ball = Ball.sharedPoint;
               Vector2 pin = this.pins[i];
               // The reach is cellSize plus rowSpacing, 35, plus bonus; each hit adds 4.83.
               if((float)Math.sqrt((pin.x - ball.x) * (pin.x - ball.x) + (pin.y - ball.y) * (pin.y - ball.y)) <= cellSize + rowSpacing + this.bonus) {
                  this.bonus += collisionRadius;
                  this.pinStates[i] = 2;
                  --pinsStanding;
                  this.pinDirections[i].x = this.pins[i].x - this.activeBall.posX;
                  // The direction runs from a point 20 below the ball, with y capped at 0 so pins
                  // never move toward the launcher.
                  this.pinDirections[i].y = this.pins[i].y - (this.activeBall.posY + 20.0F);
                  if(this.pinDirections[i].y > 0.0F) {
                     this.pinDirections[i].y = 0.0F;
                  }

                  this.pinDirections[i].normalize();
               }
            }
         }
      }

      for(int i = 0; i < 10; ++i) {
         if(this.pinStates[i] == 2) {
            if(this.pinTimers[i] < 0) {
               this.pinStates[i] = 3;
            } else {
               this.pinTimers[i] -= delta;
            }
         }

         if(this.pinStates[i] > 1) {
            // Knocked pins keep the last ball's speed: 350 over a 30 ms tick moves them 17.5 along
            // their direction.
            this.pins[i].x += this.pinDirections[i].x * this.activeBall.launchSpeed * delta / 600.0F;
            this.pins[i].y += this.pinDirections[i].y * this.activeBall.launchSpeed * delta / 600.0F;
            if(this.pins[i].y < rowSpacing + topMargin || this.pins[i].x < wallMargin || this.pins[i].x > 480.0F - wallMargin) {
               this.pinStates[i] = 0;
            }
         }
      }

   }

   public final void draw() {
      for(int i = 0; i < 10; ++i) {
         Renderer.drawPin(this.pinStates[i], this.pins[i].x, this.pins[i].y);
      }

   }

   public final int isFinished() {
      if(this.boardState.gameOver) {
         return 1;
      }

      return 0;
   }

   static {
      doubleCellSize = cellSize * 2.0F;
      collisionRadius = 0.21F * cellSize;
      wallMargin = 90.0F;
      topMargin = 60.0F;
      rowSpacing = 12.0F;
      pinsStanding = 10;
   }
}
