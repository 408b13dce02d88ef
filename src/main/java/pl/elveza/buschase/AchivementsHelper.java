/*
 * Increments the games-played counter and saves it through Settings, then, only when a resolver is
 * present and signed in, unlocks achievements once the count exceeds 10, 50 and 100.
 */
package pl.elveza.buschase;

public class AchivementsHelper{
	
	public static void gamesPlayed(ActionResolver actionResolver){
		Settings.gamesPlayed++;
		Settings.save();
		if (actionResolver != null && actionResolver.getSignedInGPGS()) {
    		if(Settings.gamesPlayed > 10) {
    			actionResolver.unlockAchievementGPGS("CgkIl66BqrYREAIQDA");
    		}
    		if(Settings.gamesPlayed > 50) {
    			actionResolver.unlockAchievementGPGS("CgkIl66BqrYREAIQDQ");
    		}
    		if(Settings.gamesPlayed > 100) {
    			actionResolver.unlockAchievementGPGS("CgkIl66BqrYREAIQDg");
    		}
      }
	}

}
