package dormerix.gameplay;

public final class Match {
   // players, one score each
   public static int playerCount = 1;
   /**
    * One entry per player, indexed from 0.
    */
   public static int[] scores;
   public static int timeLeft;
   /**
    * Game time in milliseconds; GameTest expects it to stand still while paused.
    */
   public static int elapsed;
}
