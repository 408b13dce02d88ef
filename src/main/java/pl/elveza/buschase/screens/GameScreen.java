/*
 * The playing screen: it owns a World, its renderer and a score header. It updates the world with
 * frame time, turns touches or arrow keys into left or right moves, and draws the world under the
 * header. While the world is over or just restarted it also renders the game-over panel on top.
 * The first constructor makes a new panel, and the second takes over the panel that is sliding
 * away after a restart.
 */
package pl.elveza.buschase.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import pl.elveza.buschase.AchivementsHelper;
import pl.elveza.buschase.Assets;
import pl.elveza.buschase.BusChase;
import pl.elveza.buschase.World;
import pl.elveza.buschase.WorldRenderer;
import pl.elveza.buschase.elements.MainCharacter;

public class GameScreen implements Screen {
    public static final int SCREEN_WIDTH = 320;
    public static final int SCREEN_HEIGHT = 480;
	World world;
    WorldRenderer renderer;
    Rectangle leftSideBounds;
    Rectangle rightSideBounds;
    OrthographicCamera guiCam;
    Vector3 touchPoint;
    SpriteBatch batcher;
    World.WorldListener worldListener;
    boolean gameOver = false;
	int lastSide;
	BusChase game;
	GameOverMenuScreen gameOverMenuScreen;
	
	public GameScreen(BusChase game) {
		this.game = game;
		this.gameOverMenuScreen = new GameOverMenuScreen(game, this);
		
		gameInit();
	}
	
	public GameScreen(BusChase game, GameOverMenuScreen gameOverMenuScreen) {
		this.game = game;
		this.gameOverMenuScreen = gameOverMenuScreen;
		
		gameInit();
	}
	
	private void gameInit() {
		
		guiCam = new OrthographicCamera(SCREEN_WIDTH, SCREEN_HEIGHT);
        guiCam.position.set(SCREEN_WIDTH / 2, SCREEN_HEIGHT / 2, 0);
        touchPoint = new Vector3();
        batcher = new SpriteBatch();
        worldListener = new World.WorldListener() {
            @Override
            public void hit() {
            }
        };
        world = new World(worldListener, this.game);
        renderer = new WorldRenderer(batcher, world);
        // The screen is split into two 160-wide halves for left and right taps.
        leftSideBounds = new Rectangle(0, 0, SCREEN_WIDTH / 2, SCREEN_HEIGHT);
        rightSideBounds = new Rectangle(SCREEN_WIDTH / 2, 0, SCREEN_WIDTH / 2,
                SCREEN_HEIGHT);
        lastSide = 0;
	}
	
    public void update(float deltaTime) {
        // The world advances in every state, including while the panel is showing.
        world.updateTime(deltaTime);
		// The first touch starts the first game, as the panel's Play button starts later ones.
		if (world.state == World.WORLD_STATE_NOT_STARED && Gdx.input.justTouched()) {
			AchivementsHelper.gamesPlayed(game.actionResolver);
			world.mainCharacter.state = MainCharacter.CHARACTER_STATE_STAY;
			world.state = World.WORLD_STATE_RUNNING;
		} else if (world.state == World.WORLD_STATE_RUNNING) { // gra gotowa
			// The panel unhooks itself after a restart, so a fresh one is made on a running frame,
			// ready for the next game over.
			if(this.gameOverMenuScreen == null)
				this.gameOverMenuScreen = new GameOverMenuScreen(game, this);
			
            boolean leftPressed = Gdx.input.isKeyPressed(Keys.LEFT);
            boolean rightPressed = Gdx.input.isKeyPressed(Keys.RIGHT);
            // Keys are read as held, so a held arrow moves on every frame, whereas a touch counts
            // only on the frame it lands.
            boolean pressed = leftPressed || rightPressed;
            
            if(Gdx.input.justTouched() || pressed) {
                // we test whether the left or the right side was touched to move
                // the character.
                guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
                        0));
                
                renderer.showTap = false;
                

                // A key decides the side when one is held, with left winning when both are;
                // otherwise the touch position does.
                if(pressed ? leftPressed : leftSideBounds.contains(touchPoint.x, touchPoint.y)) {
                	world.update(0);
                }
                else if(rightSideBounds.contains(touchPoint.x, touchPoint.y) || rightPressed) {
                	world.update(1);
                }
            }
        	
        	
        } else if (world.state == World.WORLD_STATE_GAME_OVER) { // koniec gry
            // The flag limits stopping the music and playing the hit sound to once per screen; a
            // restart builds a new screen with the flag clear.
            if (gameOver == false) {
            	Assets.mainTheme.stop();
                Assets.hitSound.play();
                gameOver = true;
            }
        }
    }

    public void draw() {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // render the game world, i.e. the "background".
        renderer.render();
        
        batcher.setProjectionMatrix(guiCam.combined);
        batcher.enableBlending();
        batcher.begin();
        
        batcher.draw(Assets.scorePanel, 75, 450, 170, 30);
        String scoreText = "SCORE: " + String.valueOf(world.score);
        BitmapFont.TextBounds textBounds = Assets.font.getBounds(scoreText);
        // Centres the score text: x is 160 minus half its measured width.
        Assets.font.draw(batcher, scoreText, SCREEN_WIDTH / 2 - textBounds.width/2, SCREEN_HEIGHT);
        
        batcher.end();

        guiCam.update();
    }
    
    @Override
    public void render(float delta) {
        update(delta);
        draw();
		// Runs after draw so the panel's batch draws over the world and the header.
		if (world.state == World.WORLD_STATE_GAME_OVER || world.state == World.WORLD_STATE_AFTER_GAME_OVER) {
			gameOverMenuScreen.render(delta);
		}
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        // Frees only this screen's sprite batch.
        batcher.dispose();
    }
}
