/*
 * End-of-game screen: fills the window black and lists each Match score 30 pixels apart. In mode 2
 * the second entry is labelled CPU, and the others read Player 1, Player 2 and so on.
 */
package dormerix.menus;

import dormerix.engine.Application;
import dormerix.gameplay.Game;
import dormerix.gameplay.Match;
import dormerix.screens.Screen;
import java.awt.Color;
import java.awt.Graphics2D;

public final class ResultScreen extends Screen {
   public final void draw(Graphics2D g) {
      g.setColor(Color.BLACK);
      g.fillRect(0, 0, Application.screenWidth, Application.screenHeight);
      g.setColor(Color.WHITE);
      g.drawString("Game over", 40, 60);
      for(int i = 0; i < Match.scores.length; ++i) {
         String player = Game.mode == 2 && i == 1 ? "CPU" : "Player " + (i + 1);
         g.drawString(player + ": " + Match.scores[i], 40, 100 + i * 30);
      }

   }
}
