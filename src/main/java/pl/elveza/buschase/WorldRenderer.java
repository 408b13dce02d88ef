/*
 * Draws a World each frame through an orthographic camera 9 by 16 world units wide and tall,
 * positioned so the visible area runs from (0,0) to (9,16). render refreshes the camera and gives
 * its matrix to the shared SpriteBatch, then renderObjects draws every layer inside one begin/end
 * pair: backgrounds, bad characters, the main character, the bus, the tap hints and the game-over
 * image, each drawn over the ones before it. The renderer only reads the world's fields and never
 * changes the game state.
 */
package pl.elveza.buschase;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import pl.elveza.buschase.elements.BackgroundElement;
import pl.elveza.buschase.elements.BadCharacter;
import pl.elveza.buschase.elements.BusElement;
import pl.elveza.buschase.elements.MainCharacter;

public class WorldRenderer {
    /**
     * These dimensions are world units; World also uses FRUSTUM_HEIGHT to decide when the bus has
     * left the screen.
     */
    static final float FRUSTUM_WIDTH = 9;
    static final float FRUSTUM_HEIGHT = 16;
    World world;
    OrthographicCamera cam;
    SpriteBatch batch;
    public boolean showTap = true;
    TextureRegion background;

    public WorldRenderer(SpriteBatch batch, World world) {
        this.world = world;
        this.cam = new OrthographicCamera(FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
        // Centring the camera at (4.5, 8) places the world origin at the bottom-left corner of the
        // screen.
        this.cam.position.set(FRUSTUM_WIDTH / 2f, FRUSTUM_HEIGHT / 2f, 0);
        this.batch = batch;
    }

    public void render() {
        cam.update();
        // After this, every draw call takes its coordinates and sizes in world units rather than
        // pixels.
        batch.setProjectionMatrix(cam.combined);
        renderObjects();
    }

    public void renderObjects() {
        // Blending is enabled so transparent parts of the PNG images let the layers underneath
        // show through.
        batch.enableBlending();
        batch.begin();
        renderBackgroundElements();
        renderBadCharacters();
        renderMainCharacter();
        BusElement bus = world.busElement;
        batch.draw(bus.texture, bus.position.x, bus.position.y, BusElement.BUS_WIDTH, BusElement.BUS_HEIGHT);
        renderTapButton();
        renderBoomElement();
        batch.end();
    }

    public void renderMainCharacter() {
        MainCharacter cha = world.mainCharacter;
        Texture img;
        // Any state other than front, left or right falls through to the back-facing mainStay
        // image.
        switch (cha.state) {
            case MainCharacter.CHARACTER_STATE_FRONT:
                img = Assets.mainFront;
                break;
            case MainCharacter.CHARACTER_STATE_LEFT:
                img = Assets.mainLeft;
                break;
            case MainCharacter.CHARACTER_STATE_RIGHT:
                img = Assets.mainRight;
                break;
            default:
                img = Assets.mainStay;
                break;
        }
        batch.draw(img, cha.position.x, cha.position.y, MainCharacter.CHARACTER_WIDTH, MainCharacter.CHARACTER_HEIGHT);
    }

    public void renderBadCharacters() {
        for (BadCharacter character : world.badCharacters) {
            batch.draw(character.texture, character.position.x, character.position.y, BadCharacter.CHARACTER_WIDTH, BadCharacter.CHARACTER_HEIGHT);
        }
    }

    public void renderBackgroundElements() {
        for (BackgroundElement background : world.backgroundElements) {
            batch.draw(background.textureRegion, background.position.x, background.position.y, BackgroundElement.BACKGROUND_WIDTH, BackgroundElement.BACKGROUND_HEIGHT);
        }
    }

    public void renderTapButton() {
        // Hints appear only while showTap is true and the world has left the not-started state.
        if (showTap && world.state != World.WORLD_STATE_NOT_STARED) {
            // One hint is drawn for each half of the screen, at x 1 to 3 and x 6 to 8, with both
            // spanning y 0.5 to 2.
            batch.draw(Assets.tap, 1f, 0.5f, 2f, 1.5f);
            batch.draw(Assets.tap, 6f, 0.5f, 2f, 1.5f);
        }
    }

    public void renderBoomElement() {
        if (world.state == World.WORLD_STATE_GAME_OVER) {
            // Both images use the boom element's position and size; the too-late image replaces
            // the boom only when the bus left the screen.
            if(!world.isBusLeave){
            	batch.draw(Assets.boom, world.boomElement.position.x, world.boomElement.position.y, world.boomElement.width, world.boomElement.height);
            } else {
            	batch.draw(Assets.tooLate, world.boomElement.position.x, world.boomElement.position.y, world.boomElement.width, world.boomElement.height);
            }
        }
    }
}
