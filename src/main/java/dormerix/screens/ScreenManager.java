package dormerix.screens;

import dormerix.engine.Application;

public final class ScreenManager {
   // current first: a screen's start may read it
   public static void show(Screen screen) {
      Application.currentScreen = screen;
      // Runs on every show, including re-showing the same instance.
      screen.start();
   }
}
