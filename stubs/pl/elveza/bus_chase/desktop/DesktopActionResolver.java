/*
 * Stand-in for Google Play Games (sign-in, leaderboard, achievements), which the desktop cannot
 * reach: it keeps the sign-in, the best score and the unlocked achievements in memory and prints
 * what the real service would show.
 */
package pl.elveza.bus_chase.desktop;

import java.util.LinkedHashSet;
import java.util.Set;

import pl.elveza.buschase.ActionResolver;

public class DesktopActionResolver implements ActionResolver {
	private boolean signedIn = false;
	private int bestScore = 0;
	private final Set<String> achievements = new LinkedHashSet<String>();

	@Override
	public boolean getSignedInGPGS() {
		return signedIn;
	}

	@Override
	public void loginGPGS() {
		signedIn = true;
	}

	@Override
	public void submitScoreGPGS(int score) {
		bestScore = Math.max(bestScore, score);
		System.out.println("Play Games: score " + score + " submitted");
	}

	@Override
	public void unlockAchievementGPGS(String achievementId) {
		if (achievements.add(achievementId))
			System.out.println("Play Games: achievement " + achievementId + " unlocked");
	}

	@Override
	public void getAchievementsGPGS() {
		System.out.println("Play Games achievements: " + achievements);
	}

	@Override
	public void getLeaderboardGPGS() {
		System.out.println("Play Games leaderboard: best score " + bestScore);
	}
}
