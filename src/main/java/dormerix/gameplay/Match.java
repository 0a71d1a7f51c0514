package dormerix.gameplay;

public final class Match {
   // players, one score each
   public static int frameCount = 1;
   public static int[] frameScores;
   public static int timeLeft;
   public static int elapsed;
}
