package pl.elveza.buschase.screens;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.when;

import java.lang.reflect.Field;

import org.junit.Test;
import org.mockito.MockedConstruction;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

import pl.elveza.buschase.BusChase;
import pl.elveza.buschase.World;
import pl.elveza.buschase.WorldTest;

public class GameScreenTest {

	@Test
	public void aPressedArrowKeyChoosesTheSideWhereverThePointerIs() {
		new WorldTest().setUp(); // sets the Assets fields that a World uses
		Input input = mock(Input.class);
		Gdx.input = input;
		GameScreen screen;
		// A SpriteBatch needs GL and a camera's matrices need natives, which the tests don't have;
		// the mocked camera leaves touch points as they are, so x keeps its side.
		try (MockedConstruction<SpriteBatch> batches = mockConstruction(SpriteBatch.class);
				MockedConstruction<OrthographicCamera> cams = mockConstruction(OrthographicCamera.class,
						(cam, context) -> {
							// The mocked camera skips its constructor, so position would stay
							// null; this gives it a vector.
							Field position = Camera.class.getField("position");
							position.setAccessible(true);
							position.set(cam, new Vector3());
						})) {
			// Built inside the try so only this screen's batch and camera are mocked; a null
			// resolver stands for no Play Games.
			screen = new GameScreen(new BusChase(null));
		}
		screen.world.state = World.WORLD_STATE_RUNNING;
		screen.world.badCharacters.clear();

		when(input.getX()).thenReturn(20); // over the left half
		when(input.isKeyPressed(Keys.RIGHT)).thenReturn(true);
		// A held right arrow overrides the pointer on the left half: side 1, one step scored.
		screen.update(0);
		assertEquals(1, screen.world.score);
		assertEquals(1, screen.world.mainCharacter.side);

		when(input.getX()).thenReturn(300); // over the right half
		when(input.isKeyPressed(Keys.RIGHT)).thenReturn(false);
		when(input.isKeyPressed(Keys.LEFT)).thenReturn(true);
		// The reverse: the left arrow overrides a pointer on the right half.
		screen.update(0);
		assertEquals(0, screen.world.mainCharacter.side);
	}
}
