/*
 * Tests the world's step rules, bus drift and achievement calls without loading any graphics.
 * setUp fills the static Assets fields a World reads with empty regions, null textures and a
 * mocked step sound. It then builds a World around a recording resolver and clears its starting
 * people, so each test places its own. Most tests set the state to running and drive update or
 * updateTime directly, checking score, state, the player's side and the bus position.
 */
package pl.elveza.buschase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import pl.elveza.buschase.elements.BadCharacter;
import pl.elveza.buschase.elements.MainCharacter;

public class WorldTest {

	/** Records what the game asks of Google Play Games. */
	static class RecordingResolver implements ActionResolver {
		/**
		 * Tests flip this to check that unlocks happen only while signed in.
		 */
		boolean signedIn;
		/**
		 * Collects every id passed to unlockAchievementGPGS, in order, repeats included.
		 */
		final List<String> unlocked = new ArrayList<String>();

		public boolean getSignedInGPGS() { return signedIn; }
		public void loginGPGS() { signedIn = true; }
		public void submitScoreGPGS(int score) { }
		public void unlockAchievementGPGS(String achievementId) { unlocked.add(achievementId); }
		public void getAchievementsGPGS() { }
		public void getLeaderboardGPGS() { }
	}

	RecordingResolver resolver;
	World world;

	@Before
	public void setUp() {
		// Two background sets, both the same list of four empty regions.
		List<TextureRegion> regions = Arrays.asList(new TextureRegion(), new TextureRegion(),
				new TextureRegion(), new TextureRegion());
		Assets.bgsList = Arrays.asList(regions, regions);
		// Eight null texture slots, so no image file is loaded.
		Assets.badCharacters = Arrays.asList(new Texture[8]);
		Assets.stepSound = mock(Sound.class);
		resolver = new RecordingResolver();
		world = new World(new World.WorldListener() {
			public void hit() { }
		}, new BusChase(resolver));
		world.badCharacters.clear();
	}

	/** Puts a person on a lane at a level; each step brings it one level down. */
	private void addPerson(int side, int level) {
		// Side 0 is the left lane at x 1.5, any other side the right lane at x 4.5. y is three
		// units per level above the padding, so level 2 sits at 8.0.
		world.badCharacters.add(new BadCharacter(side == 0 ? 1.5f : 4.5f,
				level * 3.0f + BusChase.MENU_BOTTOM_PADDING, level, side));
	}

	@Test
	public void stepOntoFreeLaneScoresAndBringsTheBusCloser() {
		world.state = World.WORLD_STATE_RUNNING;
		float busY = world.busElement.position.y;

		// With nobody on screen, a step to side 0 raises the score from 0 to 1 and moves the
		// player to the left x.
		world.update(0);

		assertEquals(1, world.score);
		assertEquals(World.WORLD_STATE_RUNNING, world.state);
		assertEquals(0, world.mainCharacter.side);
		assertEquals(MainCharacter.CHARACTER_X_LEFT, world.mainCharacter.position.x, 0f);
		assertTrue(world.busElement.position.y < busY);
	}

	@Test
	public void onlyAPersonOnThePlayersSideAtLevelZeroEndsTheGame() {
		world.state = World.WORLD_STATE_RUNNING;
		// The two people reach level 0 on successive steps.
		addPerson(0, 1);
		addPerson(1, 2);

		world.update(1); // the left person reaches level 0, the player is on the right
		assertEquals(World.WORLD_STATE_RUNNING, world.state);
		assertEquals(1, world.score);

		world.update(1); // the right person reaches level 0
		assertEquals(World.WORLD_STATE_GAME_OVER, world.state);
		// The losing step adds no point, and the explosion is placed at the player's right x.
		assertEquals(1, world.score);
		assertEquals(MainCharacter.CHARACTER_X_RIGHT, world.boomElement.position.x, 0f);
		// The game ended by collision, not by the bus leaving.
		assertFalse(world.isBusLeave);
	}

	@Test
	public void theBusDriftsAwayOnlyOnceRunningAndThenEndsTheGame() {
		float busY = world.busElement.position.y;
		// While not running, time passes without moving the bus.
		world.updateTime(1f);
		assertEquals(busY, world.busElement.position.y, 0f);

		world.state = World.WORLD_STATE_RUNNING;
		world.updateTime(0.2f);
		assertTrue(world.busElement.position.y > busY);
		assertEquals(World.WORLD_STATE_RUNNING, world.state);

		// 200 steps of 0.2 give 40 seconds of drift.
		for (int i = 0; i < 200; i++)
			world.updateTime(0.2f);
		assertEquals(World.WORLD_STATE_GAME_OVER, world.state);
		assertTrue(world.isBusLeave);
	}

	@Test
	public void reachingScore50UnlocksAnAchievementOnlyWhenSignedIn() {
		world.state = World.WORLD_STATE_RUNNING;
		world.score = 49;
		world.update(0);
		assertEquals(50, world.score);
		assertTrue(resolver.unlocked.isEmpty());

		resolver.signedIn = true;
		world.score = 49;
		// Signed in, the same 49-to-50 step unlocks exactly one achievement.
		world.update(1);
		assertEquals(1, resolver.unlocked.size());
	}

	@Test
	public void gamesPlayedCountsEveryGameAndUnlocksPast10OnlyWhenSignedIn() {
		Settings.gamesPlayed = 9;
		resolver.signedIn = true;
		AchivementsHelper.gamesPlayed(resolver);
		assertEquals(10, Settings.gamesPlayed);
		// Going from 9 to 10 games unlocks nothing, so the count must pass 10.
		assertTrue(resolver.unlocked.isEmpty());

		resolver.signedIn = false;
		AchivementsHelper.gamesPlayed(resolver);
		assertEquals(11, Settings.gamesPlayed);
		assertTrue(resolver.unlocked.isEmpty());

		resolver.signedIn = true;
		// At 12 and signed in the unlock fires; the 11th game missed it only for being signed out.
		AchivementsHelper.gamesPlayed(resolver);
		assertEquals(12, Settings.gamesPlayed);
		assertEquals(1, resolver.unlocked.size());

		// A null resolver still counts the game.
		AchivementsHelper.gamesPlayed(null);
		assertEquals(13, Settings.gamesPlayed);
	}
}
