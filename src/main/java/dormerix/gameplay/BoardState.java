/*
 * Holds per-player strike and spare flags plus end-of-game state; reset clears them and starts the
 * level timer.
 */
package dormerix.gameplay;

public final class BoardState {
   /**
    * Pins knocked down by the first roll of the current frame.
    */
   int lastRoll;
   boolean gameOver = false;
   boolean[] spare = null;
   boolean[] strike = null;

   public final void reset(Level level) {
      System.out.println("Event_NewBoardGenerated");
      this.gameOver = false;
      Match.timeLeft = level.map.seconds * 1000;
      this.strike = new boolean[Match.playerCount];
      this.spare = new boolean[Match.playerCount];
      
      for(int i = 0; i < Match.playerCount; ++i) {
         this.strike[i] = false;
         this.spare[i] = false;
      }

   }
}
