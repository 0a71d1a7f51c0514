package dormerix.gameplay;

import dormerix.engine.Vector2;

public final class Level {
   public static float cellSize = 23.0F;
   private static float doubleCellSize;
   private static float collisionRadius;
   public static float wallMargin;
   static float topMargin;
   private Vector2[] bubbles;
   private Vector2[] targets;
   private int[] bubbleStates;
   private int[] bubbleTimers;
   private static float rowSpacing;
   private float bonus;
   private boolean shotPending;
   public static int column;
   public static int shotsLeft;
   public static int row;
   public static int side;
   private Ball activeBall;
   private BoardState boardState;
   public MapData screen;

   public Level(BoardState state, MapData map) {
      this.bubbles = new Vector2[10];
      this.targets = new Vector2[10];
      this.bubbleStates = new int[10];
      this.bubbleTimers = new int[10];
      this.bonus = 0.0F;
      this.shotPending = false;
      this.screen = null;
      this.screen = map;
      this.boardState = state;
      new Vector2();
      row = 1;
      side = 1;
      column = 1;
      this.reset();
      state.reset(this);
   }

   public final void reset() {
      for(int i = 0; i < 10; ++i) {
         this.bubbles[i] = new Vector2();
         this.targets[i] = new Vector2();
         Vector2 target = this.targets[i];
         this.targets[i].y = 0.0F;
         target.x = 0.0F;
         this.bubbleStates[i] = 1;
         this.bubbleTimers[i] = 80;
      }

      // triangle layout of the ten pins
      this.bubbles[0].y = this.bubbles[1].y = this.bubbles[2].y = this.bubbles[3].y = topMargin + 40.0F;
      this.bubbles[6].y = this.bubbles[5].y = this.bubbles[4].y = topMargin + 40.0F + 2.0F * rowSpacing;
      this.bubbles[7].y = this.bubbles[8].y = topMargin + 40.0F + 4.0F * rowSpacing;
      this.bubbles[9].y = topMargin + 40.0F + 6.0F * rowSpacing;
      this.bubbles[0].x = 240.0F - 6.0F * rowSpacing;
      this.bubbles[1].x = this.bubbles[7].x = 240.0F - 2.0F * rowSpacing;
      this.bubbles[3].x = 240.0F + 6.0F * rowSpacing;
      this.bubbles[2].x = this.bubbles[8].x = 240.0F + 2.0F * rowSpacing;
      this.bubbles[4].x = 240.0F - 4.0F * rowSpacing;
      this.bubbles[6].x = 240.0F + 4.0F * rowSpacing;
      this.bubbles[9].x = this.bubbles[5].x = 240.0F;
      shotsLeft = 10;
      Game.launcher.originX = 240.0F;
   }

   public final void update(int delta) {
      if(Game.getLauncher().shots.isEmpty()) {
         GameScreen.scrolled = 0;
         this.bonus = 0.0F;
         Ball.sharedPoint.y = 700.0F;
         if(this.shotPending) {
            BoardState state = this.boardState;
            int frame = column - 1;
            // pins knocked down by this roll
            int points = 10 - shotsLeft - state.timeLimit;
            state.timeLimit = points;
            if(shotsLeft == 0) {
               if(state.cellFilled[frame] || state.cellMarked[frame]) {
                  points <<= 1;
                  state.cellFilled[frame] = false;
                  state.cellMarked[frame] = false;
               }

               if(side == 1) {
                  state.cellFilled[frame] = true;
               } else if(side == 2) {
                  state.cellMarked[frame] = true;
               }
            } else if(state.cellFilled[frame] || state.cellMarked[frame]) {
               points <<= 1;
               if(side == 2) {
                  state.cellFilled[frame] = false;
               }

               state.cellMarked[frame] = false;
            }

            Match.frameScores[frame] += points;
            if(shotsLeft > 0 && side < 2) {
               ++side;
            } else if(column >= Match.frameCount && row >= 10) {
               state.needsRefresh = true;
            } else {
               if(column < Match.frameCount) {
                  ++column;
               } else {
                  ++row;
                  column = 1;
               }

               side = 1;
               this.reset();
               state.timeLimit = 0;
            }

            this.shotPending = false;
         }
      } else if(!Game.getLauncher().shots.isEmpty()) {
         this.shotPending = true;
         this.activeBall = (Ball)Game.getLauncher().shots.elementAt(0);

         for(int i = 0; i < 10; ++i) {
            if(this.bubbleStates[i] == 1) {
               Vector2 ball = Ball.sharedPoint;
               Vector2 bubble = this.bubbles[i];
               if((float)Math.sqrt((double)((bubble.x - ball.x) * (bubble.x - ball.x) + (bubble.y - ball.y) * (bubble.y - ball.y))) <= cellSize + rowSpacing + this.bonus) {
                  this.bonus += collisionRadius;
                  this.bubbleStates[i] = 2;
                  --shotsLeft;
                  this.targets[i].x = this.bubbles[i].x - this.activeBall.posX;
                  this.targets[i].y = this.bubbles[i].y - (this.activeBall.posY + 20.0F);
                  if(this.targets[i].y > 0.0F) {
                     this.targets[i].y = 0.0F;
                  }

                  this.targets[i].normalize();
               }
            }
         }
      }

      for(int i = 0; i < 10; ++i) {
         if(this.bubbleStates[i] == 2) {
            if(this.bubbleTimers[i] < 0) {
               this.bubbleStates[i] = 3;
            } else {
               this.bubbleTimers[i] -= delta;
            }
         }

         if(this.bubbleStates[i] > 1) {
            this.bubbles[i].x += this.targets[i].x * this.activeBall.launchSpeed * (float)delta / 600.0F;
            this.bubbles[i].y += this.targets[i].y * this.activeBall.launchSpeed * (float)delta / 600.0F;
            if(this.bubbles[i].y < rowSpacing + topMargin || this.bubbles[i].x < wallMargin || this.bubbles[i].x > 480.0F - wallMargin) {
               this.bubbleStates[i] = 0;
            }
         }
      }

   }

   public final void draw() {
      for(int i = 0; i < 10; ++i) {
         Renderer.drawPin(this.bubbleStates[i], this.bubbles[i].x, this.bubbles[i].y);
      }

   }

   public final int isFinished() {
      if(this.boardState.needsRefresh) {
         return 1;
      }

      return 0;
   }

   static {
      doubleCellSize = 23.0F * 2.0F;
      collisionRadius = 0.21F * cellSize;
      wallMargin = 90.0F;
      topMargin = 60.0F;
      rowSpacing = 12.0F;
      shotsLeft = 10;
   }
}
