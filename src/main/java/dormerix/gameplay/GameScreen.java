/*
 * The playing screen: each update turns pointer flags into a throw request or a hook on Game, then
 * advances Game by the delta. Draw renders the lane through Renderer and puts the balls and a
 * status line on top. Start begins a level when ScreenManager shows the screen.
 */
package dormerix.gameplay;

import dormerix.input.Pointer;
import dormerix.screens.Screen;
import java.awt.Color;
import java.awt.Graphics2D;
import java.util.List;

public final class GameScreen extends Screen {
   public static int scrolled;
   // lane background, banner, panel, button
   public final List<Sprite> images = List.of(new Sprite("/gameplay/lane.png"), new Sprite("/gameplay/banner.png"), new Sprite("/gameplay/panel.png"), new Sprite("/gameplay/button.png"));

   public final void start() {
      Game.startLevel();
   }

   public final void update(int delta) {
      boolean rolling = !Game.launcher.shots.isEmpty();
      // a click throws while no ball rolls, a sideways drag hooks the rolling ball
      if(Pointer.pressed) {
         // The press is consumed even when it is ignored, so a press during a roll or a pause is
         // never replayed later as a throw.
         Pointer.pressed = false;
         if(!rolling && !Game.paused) {
            Game.touchX = Pointer.x;
            Game.touchY = Pointer.y;
            Game.throwRequested = true;
         }
      }

      // Acts once per gesture, after release; each 40 lane units of sideways travel is one hook
      // step, truncated, so a drag from 240 to 400 gives hook(4).
      if(Pointer.dragged && !Pointer.down) {
         Pointer.dragged = false;
         if(rolling) {
            Game.launcher.hook((int)((Pointer.x - Pointer.startX) / 40.0F));
         }
      }

      Game.advance(delta);
   }

   public final void draw(Graphics2D g) {
      Renderer.g = g;
      // Translates first and then scales, which is the inverse of Pointer.moveTo.
      g.translate(Renderer.offsetX, Renderer.offsetY);
      g.scale(Game.scale, Game.scale);
      Game.render();
      g.setColor(Color.BLUE);
      for(Ball ball : Game.launcher.shots) {
         g.fillOval((int)ball.posX - 12, (int)ball.posY - 12, 24, 24);
      }

      StringBuilder line = new StringBuilder("Frame " + Level.frame + "  Player " + Level.player + "  Roll " + Level.roll + "  Score");
      for(int score : Match.scores) {
         line.append(' ').append(score);
      }

      g.setColor(Color.WHITE);
      g.drawString(line.toString(), 100, 36);
   }
}
