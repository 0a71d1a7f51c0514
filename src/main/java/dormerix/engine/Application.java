/*
 * Starts the game: command-line numbers choose mode, world and stage, a 480 by 800 panel paints
 * whatever Screen is current, and a Swing timer feeds that screen the elapsed milliseconds before
 * each repaint. The panel's laid-out size is read before Game.resize, the game screen is shown
 * before the frame becomes visible, and the P key toggles Game.paused.
 */
package dormerix.engine;

import dormerix.gameplay.Game;
import dormerix.gameplay.GameScreen;
import dormerix.gameplay.Match;
import dormerix.input.Pointer;
import dormerix.screens.Screen;
import dormerix.screens.ScreenManager;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

public final class Application {
   public static int screenWidth;
   public static int screenHeight;
   public static Screen currentScreen;
   private static JFrame frame;
   private static long lastTick;

   // java -jar bowling.jar [mode] [world] [stage]
   public static void main(String[] args) {
      // Missing arguments default to 1, and world and stage become 0-based, so arguments 2 3 1
      // give mode 2, world 2 and stage 0.
      Game.mode = args.length > 0 ? Integer.parseInt(args[0]) : 1;
      Game.world = (args.length > 1 ? Integer.parseInt(args[1]) : 1) - 1;
      Game.stage = (args.length > 2 ? Integer.parseInt(args[2]) : 1) - 1;
      Match.playerCount = Game.mode == 2 ? 2 : 1;
      JPanel panel = new JPanel() {
         protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            currentScreen.draw((Graphics2D)g);
         }
      };
      panel.setPreferredSize(new Dimension(480, 800));
      Pointer pointer = new Pointer();
      panel.addMouseListener(pointer);
      panel.addMouseMotionListener(pointer);
      frame = new JFrame("Bowling");
      frame.addKeyListener(new KeyAdapter() {
         public void keyPressed(KeyEvent e) {
            if(e.getKeyCode() == KeyEvent.VK_P) {
               Game.paused = !Game.paused;
            }

         }
      });
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.setResizable(false);
      frame.add(panel);
      frame.pack();
      // Read after pack, because before layout the panel is still 0 by 0.
      screenWidth = panel.getWidth();
      screenHeight = panel.getHeight();
      Game.resize();
      // paintComponent and the timer both dereference currentScreen, so a screen is made current
      // before setVisible.
      ScreenManager.show(new GameScreen());
      frame.setVisible(true);
      lastTick = System.nanoTime();
      new Timer(16, e -> {
         long now = System.nanoTime();
         int delta = (int)((now - lastTick) / 1000000L);
         // Only whole milliseconds are consumed: 16.7 ms gives delta 16 and carries 0.7 ms over to
         // the next tick.
         lastTick += (long)delta * 1000000L;
         // While minimized, updates are skipped but lastTick still advances, so that time is never
         // replayed later as one big step.
         if(!isSuspended()) {
            currentScreen.update(delta);
         }

         panel.repaint();
      }).start();
   }

   public static boolean isSuspended() {
      return frame != null && (frame.getExtendedState() & Frame.ICONIFIED) != 0;
   }
}
