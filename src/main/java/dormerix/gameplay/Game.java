/*
 * Static game session. startLevel builds the launcher, loads the map for the current world and
 * stage, and creates the Level. advance splits each frame's time into ticks that update the board,
 * launcher, effects and timers. A tick also fires touch-requested or automatic shots and runs the
 * end countdown that leads to ResultScreen. render draws the background, pins and effects.
 */
package dormerix.gameplay;

import dormerix.engine.Application;
import dormerix.engine.MathUtil;
import dormerix.engine.Rand;
import dormerix.graphics.ImageLoader;
import dormerix.menus.ResultScreen;
import dormerix.screens.ScreenManager;

public final class Game {
   public static int world = 0;
   public static int stage = 0;
   public static int pendingColumn = -1;
   public static int mode = 1;
   public static boolean finished;
   private static int countdown;
   private static int countdownDir = 0;
   public static Launcher launcher;
   private static Level board;
   public static float scale = 1.0F;
   public static boolean paused = false;
   private static Sprite bannerImage = null;
   private static Sprite panelImage = null;
   private static Sprite buttonImage = null;
   private static int lastDelta = 0;
   private static boolean landscape = true;
   public static boolean throwRequested = false;
   public static float touchX = 0.0F;
   public static float touchY = 0.0F;

   public static void resize() {
      launcher = null;
      board = null;
      landscape = false;

      try {
         float widthScale;
         // The scale is the smaller of width/480 and height/800, so the 480x800 play area fits.
         // For example, a 960x1200 screen gives 1.5, offsetX 120 and offsetY 0.
         if((widthScale = Application.screenWidth / 480.0F) < Application.screenHeight / 800.0F) {
            scale = widthScale;
         } else {
            scale = Application.screenHeight / 800.0F;
         }

         Renderer.offsetX = (Application.screenWidth - scale * 480.0F) / 2.0F;
         Renderer.offsetY = (Application.screenHeight - scale * 800.0F) / 2.0F;
         if(landscape) {
            Renderer.offsetX = (Application.screenWidth - scale * 800.0F) / 2.0F;
            Renderer.offsetY = (Application.screenHeight - scale * 480.0F) / 2.0F;
         }
      } catch (Exception ignored) {
      }
   }

   public static void startLevel() {
      finished = false;
      paused = false;
      // The launcher must exist before the Level is built, because Level.reset writes
      // Game.launcher.originX.
      launcher = new Launcher();
      launcher.reset(240.0F, 760.0F);
      launcher.updateAim();
      MapData map = new MapData();
      // For example, world 0 and stage 2 load "/map_1_3.txt".
      map.load("/map_" + (world + 1) + "_" + (stage + 1) + ".txt");
      board = new Level(new BoardState(), map);
      Match.timeLeft = 0;
      Match.elapsed = 0;
      Match.scores = new int[Match.playerCount];
      Effects.reset();
      Renderer.borders[0] = ImageLoader.load("/gameplay/border" + world + "_left.png");
      Renderer.borders[1] = ImageLoader.load("/gameplay/border" + world + "_right.png");
      Renderer.borders[2] = ImageLoader.load("/gameplay/border" + world + "_top.png");
      // The current screen must be a GameScreen; otherwise the cast throws.
      bannerImage = ((GameScreen)Application.currentScreen).images.get(1);
      panelImage = ((GameScreen)Application.currentScreen).images.get(2);
      buttonImage = ((GameScreen)Application.currentScreen).images.get(3);
      throwRequested = false;
   }

   public static void advance(int delta) {
      lastDelta = delta;
      // larger steps are split into ticks of at most 30 ms
      if(delta <= 30) {
         tick(delta);
      } else {
         // For a delta of 75 ms, this runs two 30 ms ticks and then a 15 ms tick; a delta of 60 ms
         // gives two ticks and no remainder.
         for(int i = 30; i <= delta; i += 30) {
            tick(30);
         }

         int rest;
         if((rest = delta % 30) > 0) {
            tick(rest);
         }

      }
   }

   private static void tick(int delta) {
      if(!paused) {
         if(board != null) {
            board.update(delta);
            if(launcher != null) {
               launcher.update(delta);
            }

            Effects.update(delta);
            Match.elapsed += delta;
            Match.timeLeft -= delta;
            // in mode 2 the launcher fires on its own for the second player
            if(mode == 2 && Level.player > 1) {
               // In stage 1 the target x is 120 plus Rand.nextInt() % 240, and y is 0. fire does
               // nothing until the launcher is ready again, so calling it every tick is harmless.
               launcher.fire(90 + stage * 30 + Rand.nextInt() % (300 - stage * 60), 0.0F);
               throwRequested = false;
            } else if(throwRequested) {
               launcher.fire(touchX, touchY);
               throwRequested = false;
            }

            if(!finished) {
               int result;
               // isFinished returns 1 once the game is over, which starts a one-millisecond
               // countdown toward the result screen.
               if((result = board.isFinished()) >= 0) {
                  if(result > 0 && !finished) {
                     finished = true;
                     countdown = 1;
                     countdownDir = 1;
                  }
                  return;
               }

               if(!finished) {
                  finished = true;
                  countdown = 2000;
                  countdownDir = -1;
                  Effects.spawn(9, 240.0F, 400.0F, 1400L);
               }
            } else if(countdown > 0 && (countdown -= delta) <= 0) {
               countdown = 0;
               if(countdownDir < 0) {
                  if(pendingColumn < 0) {
                     return;
                  }
               } else if(pendingColumn < 0) {
                  ScreenManager.show(new ResultScreen());
               }
            }

         }
      }
   }

   public static void render() {
      // When not suspended, board must be set, so startLevel has to run after resize.
      if(Application.isSuspended()) {
         Effects.draw();
      } else {
         Renderer.drawBackground();
         board.draw();
         Effects.draw();
      }
   }

   // angle of (dx, dy) from the upward axis in degrees, -3000 for a zero vector
   public static float angleOf(float dx, float dy) {
      if(dx == 0.0F && dy == 0.0F) {
         return -3000.0F;
      } else {
         float length;
         if((length = dx * dx + dy * dy) <= 1.0E-6F) {
            return -3000.0F;
         } else {
            length = (float)Math.sqrt(length);
            // The dot product with (0,-1) reduces to -dy/length, and acos gives 0..180 degrees.
            // Mirroring for negative dx yields 0..360: (1,0) gives 90 and (-1,0) gives 270.
            float degrees = (float)MathUtil.acos(dx / length * 0.0F + -1.0F * (dy / length)) * 57.29579F;
            if(dx < 0.0F) {
               degrees = 360.0F - degrees;
            }

            if(degrees < 0.0F) {
               degrees += 360.0F;
            }

            return degrees;
         }
      }
   }

   public static Launcher getLauncher() {
      return launcher;
   }
}
