/*
 * Keeps the high score and the games-played count in static fields and mirrors them to a
 * preferences store named buschaseprefs. Load and save swallow any Throwable, so a failure leaves
 * the in-memory values unchanged. soundEnabled is never read from or written to the store.
 */
package pl.elveza.buschase;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Settings {
	public static boolean soundEnabled = true;
	public static int highscore = 0;
	public static int gamesPlayed = 0;
	
	public static void load() {
		try {
			Preferences prefs = Gdx.app.getPreferences("buschaseprefs");
			highscore = prefs.getInteger("highscore", 0);
			gamesPlayed = prefs.getInteger("gamesplayed", 0);
		} catch (Throwable e) {
		}
	}

	public static void save () {
		try {
			Preferences prefs = Gdx.app.getPreferences("buschaseprefs");
			prefs.putInteger("highscore", highscore);
			prefs.putInteger("gamesplayed", gamesPlayed);
			prefs.flush();
		} catch (Throwable e) {			
		}
	}
}
