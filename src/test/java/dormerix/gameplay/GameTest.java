/*
 * Drives GameScreen the way the window would. Start sets the mode, the player count and a 480 by
 * 800 window, then shows a fresh screen. Click sends a real press and release through Pointer,
 * followed by one short update, and roll adds a long update so the ball can finish. The state
 * under test lives in static fields of Game, Level and Match, so each test calls start first.
 */
package dormerix.gameplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import dormerix.engine.Application;
import dormerix.input.Pointer;
import dormerix.menus.ResultScreen;
import dormerix.screens.ScreenManager;
import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import javax.swing.JPanel;
import org.junit.Test;

public final class GameTest {
   private final Pointer pointer = new Pointer();
   private GameScreen screen;

   private void start(int mode) {
      Game.mode = mode;
      // Matches main's rule for modes 1 and 2, the only modes used here.
      Match.playerCount = mode;
      Application.screenWidth = 480;
      Application.screenHeight = 800;
      Game.resize();
      ScreenManager.show(this.screen = new GameScreen());
   }

   private static MouseEvent at(int x, int y) {
      return new MouseEvent(new JPanel(), 0, 0L, 0, x, y, 1, false);
   }

   private void click(int x, int y) {
      this.pointer.mousePressed(at(x, y));
      this.pointer.mouseReleased(at(x, y));
      // A 30 ms update lets GameScreen consume the press and request a throw if one is allowed.
      this.screen.update(30);
   }

   private void roll(int x, int y) {
      this.click(x, y);
      // The tests expect the roll to be over and scored after these 6000 ms.
      this.screen.update(6000);
   }

   @Test
   public void startShowsTheLaneWithTenPins() {
      this.start(1);
      assertEquals(10, Level.pinsStanding);
      assertEquals(1, Level.frame);
      assertEquals(1, Level.player);
      assertEquals(1, Level.roll);
      BufferedImage image = new BufferedImage(480, 800, BufferedImage.TYPE_INT_RGB);
      this.screen.draw(image.createGraphics());
      // White is expected here, the colour that drawPin uses for standing pins.
      assertEquals(Color.WHITE.getRGB(), image.getRGB(240, 172));
      for(BufferedImage border : Renderer.borders) {
         assertNotNull(border);
      }

   }

   @Test
   public void resizeFitsTheLaneToTheWindow() {
      this.start(1);
      assertEquals(1.0F, Game.scale, 0.0F);
   }

   @Test
   public void advanceMovesTheWholeStep() {
      this.start(1);
      // Each advance is expected to add its whole delta, so 60 then 90 gives 150.
      Game.advance(60);
      assertEquals(60, Match.elapsed);
      Game.advance(90);
      assertEquals(150, Match.elapsed);
   }

   @Test
   public void throwAtTheHeadPinScores() {
      this.start(1);
      this.roll(240, 100);
      assertTrue(Match.scores[0] > 0);
   }

   @Test
   public void gutterKnocksNothing() {
      this.start(1);
      this.roll(100, 600);
      assertEquals(0, Match.scores[0]);
      assertEquals(10, Level.pinsStanding);
      assertEquals(2, Level.roll);
   }

   @Test
   public void dragHooksTheRollingBall() {
      this.start(1);
      this.click(240, 100);
      // While the ball rolls, this 160-unit drag makes the next update call hook(4).
      this.pointer.mousePressed(at(240, 600));
      this.pointer.mouseDragged(at(400, 600));
      this.pointer.mouseReleased(at(400, 600));
      this.screen.update(900);
      assertTrue(((Ball)Game.launcher.shots.get(0)).posX > 240.0F);
   }

   @Test
   public void framesResetPinsAndStrikeDoublesTheNext() {
      this.start(1);
      this.roll(275, 100);
      this.roll(100, 600);
      assertEquals(2, Level.frame);
      assertEquals(1, Level.roll);
      assertEquals(10, Level.pinsStanding);
      int before = Match.scores[0];
      // These two rolls are expected to add 30 points, more than the 20 pins two rolls can knock
      // down at most, so a bonus must be counted.
      this.roll(240, 100);
      this.roll(240, 100);
      assertEquals(before + 30, Match.scores[0]);
   }

   @Test
   public void cpuThrowsItsOwnRolls() {
      this.start(2);
      // After this roll the second player is up, and one long update is expected to finish that
      // turn and return frame 2 to player 1.
      this.roll(240, 100);
      assertEquals(2, Level.player);
      this.screen.update(10000);
      assertEquals(2, Level.frame);
      assertEquals(1, Level.player);
   }

   @Test
   public void lastFrameShowsTheResults() {
      this.start(1);
      // 21 rolls is the most a ten-frame game takes, and the loop stops once the result screen
      // replaces this one.
      for(int i = 0; i < 21 && Application.currentScreen == this.screen; ++i) {
         this.roll(240, 100);
      }

      assertTrue(Application.currentScreen instanceof ResultScreen);
   }

   @Test
   public void pauseStopsTimeAndThrows() {
      this.start(1);
      Game.paused = true;
      this.roll(240, 100);
      assertTrue(Game.launcher.shots.isEmpty());
      assertEquals(0, Match.elapsed);
   }
}
