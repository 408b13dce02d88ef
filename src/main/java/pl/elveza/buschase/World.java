/*
 * Models one round: the player's character steps to a side, bad characters and background strips
 * move down one level per step, and a bus climbs the screen over time. update(side) runs once per
 * player step, moving everything, checking for a collision, and either ending the game or adding a
 * point, which can unlock achievements and, every 20 points, raise the bus level.
 * updateTime(delta) runs every frame to animate the elements and ends the game when the bus passes
 * the top of the screen. WorldRenderer reads the public fields directly to draw the scene.
 */
package pl.elveza.buschase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import pl.elveza.buschase.elements.BackgroundElement;
import pl.elveza.buschase.elements.BadCharacter;
import pl.elveza.buschase.elements.BoomElement;
import pl.elveza.buschase.elements.BusElement;
import pl.elveza.buschase.elements.MainCharacter;

public class World {
    /**
     * state holds one of these values; the constructor sets NOT_STARED, and both a hit and the bus
     * leaving set GAME_OVER.
     */
    public static final int WORLD_STATE_NOT_STARED = 0;
    public static final int WORLD_STATE_RUNNING = 1;
    public static final int WORLD_STATE_GAME_OVER = 2;
    public static final int WORLD_STATE_AFTER_GAME_OVER = 3;

    public final Random rand;
    /**
     * Incremented each time a background element is appended and passed to its constructor, so
     * every element gets a larger sequence number than the one before.
     */
    public int backgroundIterations = 0;
    /**
     * Set only when the game ended because the bus left the screen; the renderer uses it to show
     * the too-late image instead of the boom.
     */
    public boolean isBusLeave = false;
    BusChase game;

    public interface WorldListener {
        public void hit();
    }

    public final WorldListener listener;

    public final MainCharacter mainCharacter;
    public final List<BadCharacter> badCharacters;
    public final List<BackgroundElement> backgroundElements;
    public final BoomElement boomElement;
    public final BusElement busElement;
    /**
     * Frame time collected since the backgrounds last advanced.
     */
    private float deltaSumBackgrounds = 0;

    public int score;
    public int state;

    /**
     * Side passed to the most recent update call.
     */
    public int lastSide;
    
    public World(WorldListener listener, BusChase game) {
        mainCharacter = new MainCharacter(MainCharacter.CHARACTER_X_RIGHT, MainCharacter.CHARACTER_Y);
        badCharacters = new ArrayList<BadCharacter>();
        backgroundElements = new ArrayList<BackgroundElement>();
        boomElement = new BoomElement();
        busElement = new BusElement();
        this.listener = listener;
        rand = new Random();
        this.game = game;

        generateLevel();

        score = 0;
        state = WORLD_STATE_NOT_STARED;
    }

    /**
     * Get some characters ready for the player :)
     */
    public void generateLevel() {
        // Bad characters are seeded from level 2 up to MAX_BAD_CHARACTERS, so levels 0 and 1 start
        // empty and the first steps cannot hit anything; backgrounds fill every level from 0
        // through MAX inclusive.
        int start = 1;
        for (int i = start + 1; i <= BusChase.MAX_BAD_CHARACTERS; i++) {
            appendBadCharacter(i);
        }
        for (int i = 0; i <= BusChase.MAX_BAD_CHARACTERS; i++)
            appendBackgroundElement(i);
    }

    /**
     * Add some new character to list. When it should be created.
     *
     * @param level - level on which character will be generated
     */
    private void appendBadCharacter(int level) {
        // A null result means no character on this level; 0 places it on the left and any other
        // value on the right. Its y is level * 3 plus the menu padding, so level 2 sits 6 units
        // above the padding.
        Integer side = BadCharacter.shouldCreateCharacter();
        if (side != null) {
            float xPos = side == 0 ? BadCharacter.CHARACTER_X_LEFT : BadCharacter.CHARACTER_X_RIGHT;
            badCharacters.add(new BadCharacter(xPos, level * 3.0f + BusChase.MENU_BOTTOM_PADDING, level, side));
        }
    }

    private void appendBackgroundElement(int level) {
        backgroundElements.add(new BackgroundElement(level, backgroundIterations++));
    }

    /**
     * Called once per step. isHit runs only after the character, bad characters, backgrounds and
     * bus have all moved, so it tests the character's new side against whatever now sits at level
     * 0.
     */
    public void update(int side) {
        lastSide = side;
        // The step sound plays on every step, including the one that causes a hit.
        Assets.stepSound.play();
        updateCharacter(side);
        updateBadCharacters();
        updateBackgroundElements();
        busElement.update();
        if (isHit()) {
            state = WORLD_STATE_GAME_OVER;
            boomElement.setSide(side);
        } else {
            score++;
            
            
            // Achievements match exact scores; score rises by one per step without a hit, so each
            // threshold is reached once per round.
            if (game.actionResolver != null && game.actionResolver.getSignedInGPGS()) {
        		if(score == 50) {
        			game.actionResolver.unlockAchievementGPGS("CgkIndDY5ascEAIQAg");
        		}
        		if(score == 100) {
        			game.actionResolver.unlockAchievementGPGS("CgkIndDY5ascEAIQAw");
        		}
        		if(score == 200) {
        			game.actionResolver.unlockAchievementGPGS("CgkIndDY5ascEAIQBA");
        		}
        		if(score == 300) {
        			game.actionResolver.unlockAchievementGPGS("CgkIndDY5ascEAIQBQ");
        		}
        		if(score == 400) {
        			game.actionResolver.unlockAchievementGPGS("CgkIndDY5ascEAIQBg");
        		}
        		if(score == 500) {
        			game.actionResolver.unlockAchievementGPGS("CgkIndDY5ascEAIQBw");
        		}
        		if(score == 1000) {
        			game.actionResolver.unlockAchievementGPGS("CgkIndDY5ascEAIQCA");
        		}
          }
            
            if (score % 20 == 0) { // after 20 score, game level will be updated
                busElement.updateLevel();
            }
        }
    }

    /**
     * Update all moving element for current frame
     *
     * @param delta - time to reach next frame
     */
    public void updateTime(float delta) {
        // Called every frame. Bad characters animate continuously, while backgrounds advance in
        // fixed 0.2 second ticks.
        for (BadCharacter badCharacter : badCharacters) {
            badCharacter.updateTime(delta);
        }
        deltaSumBackgrounds += delta;
        if (deltaSumBackgrounds >= 0.2f) {
            for (BackgroundElement backgroundElement : backgroundElements) {
                backgroundElement.updateTime();
            }
            // Reset to zero rather than reduced by 0.2, so any overshoot is dropped; for example,
            // 0.25 seconds counts as a single tick.
            deltaSumBackgrounds = 0f;
        }
        if (state == WORLD_STATE_GAME_OVER)
            boomElement.updateTime(delta);
        if (state != WORLD_STATE_NOT_STARED)
            busElement.updateTime(delta);
        // Checked every frame, so while the bus stays past the top the state and the boom side are
        // set again on each call.
        if (isBusLeave()) {
            state = WORLD_STATE_GAME_OVER;
            boomElement.setSide(mainCharacter.side);
            isBusLeave = true;
        }
    }

    private void updateCharacter(int side) {
        mainCharacter.update(side);
    }

    private void updateBadCharacters() {
        // An explicit iterator is used so elements can be removed during the loop without a
        // ConcurrentModificationException.
        Iterator<BadCharacter> iterator = badCharacters.iterator();
        while (iterator.hasNext()) {
            BadCharacter character = iterator.next();
            character.update();
            if (character.shouldRemove())
                iterator.remove();
        }
        // After the existing characters move, one new candidate is offered at the top level,
        // keeping the queue filled ahead of the player.
        appendBadCharacter(BusChase.MAX_BAD_CHARACTERS);
    }

    private void updateBackgroundElements() {
        Iterator<BackgroundElement> iterator = backgroundElements.iterator();
        while (iterator.hasNext()) {
            BackgroundElement backgroundElement = iterator.next();
            backgroundElement.update();
            if (backgroundElement.shouldRemove())
                iterator.remove();
        }
        // Likewise adds one background at the top level each step, taking the next sequence
        // number.
        appendBackgroundElement(BusChase.MAX_BAD_CHARACTERS);
    }

    /**
     * Check if main character hit bad character
     *
     * @return - if hit returns true otherwise false
     */
    private boolean isHit() {
        // A hit needs a bad character at level 0 on the same side as the player; for example, a
        // character with finalSide 1 at level 0 ends the game when the player's side is 1.
        boolean isCollision = false;
        for (BadCharacter badCharacter : badCharacters) {
            if (badCharacter.actLevel == 0) {
                if (badCharacter.finalSide == mainCharacter.side) {
                    isCollision = true;
                    break;
                }
            }
        }
        return isCollision;
    }

    /**
     * Check if bus leaved screen - if main character dont runs
     *
     * @return - if bus leaved returns true otherwise false
     */
    private boolean isBusLeave() {
        // Both values are in world units, so the bus counts as gone once its bottom edge reaches
        // the 16-unit top of the view.
        return busElement.position.y >= WorldRenderer.FRUSTUM_HEIGHT;
    }
}
