package pl.elveza.buschase;

import com.badlogic.gdx.Game;

import pl.elveza.buschase.screens.GameScreen;

public class BusChase extends Game {
	/**
	 * The player's row sits this many world units above the bottom, over the tap hints.
	 */
	public static final float MENU_BOTTOM_PADDING = 2f;
	public static final int MAX_BAD_CHARACTERS = 5;

	/**
	 * Google Play Games bridge handed in by the platform; may be null.
	 */
	public ActionResolver actionResolver;

	public BusChase(ActionResolver actionResolver) {
		this.actionResolver = actionResolver;
	}

	@Override
	public void create() {
		Settings.load();
		Assets.load();
		setScreen(new GameScreen(this));
		// Needs Assets.load to have run first, since mainTheme is played from Assets.
		Assets.mainTheme.play();
	}
}
