package dormerix.gameplay;

public final class BoardState {
   int timeLimit;
   boolean needsRefresh = false;
   boolean[] cellMarked = null;
   boolean[] cellFilled = null;

   public final void reset(Level level) {
      System.out.println("Event_NewBoardGenerated");
      this.needsRefresh = false;
      Match.timeLeft = level.screen.seconds * 1000;
      this.cellFilled = new boolean[Match.frameCount];
      this.cellMarked = new boolean[Match.frameCount];
      
      for(int i = 0; i < Match.frameCount; ++i) {
         this.cellFilled[i] = false;
         this.cellMarked[i] = false;
      }

   }
}
