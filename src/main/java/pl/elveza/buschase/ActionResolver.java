/*
 * Declares the platform callbacks the shared game code uses for sign-in, score submission,
 * achievements and leaderboards.
 */
package pl.elveza.buschase;

public interface ActionResolver {
    public boolean getSignedInGPGS();
    	public void loginGPGS();
    	public void submitScoreGPGS(int score);
    	public void unlockAchievementGPGS(String achievementId);
    	public void getAchievementsGPGS();
    	public void getLeaderboardGPGS();
    }
