/*
 * Starts the game as an LWJGL desktop window whose size comes from the game screen's width and
 * height constants.
 */
package pl.elveza.bus_chase.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

import pl.elveza.buschase.BusChase;
import pl.elveza.buschase.screens.GameScreen;

public class DesktopLauncher {
	public static void main(String[] args) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.width = GameScreen.SCREEN_WIDTH;
		config.height = GameScreen.SCREEN_HEIGHT;
		// The desktop resolver keeps sign-in, scores and achievements in memory and prints them.
		new LwjglApplication(new BusChase(new DesktopActionResolver()), config);
	}
}
