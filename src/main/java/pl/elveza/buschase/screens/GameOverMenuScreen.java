/*
 * A game-over panel drawn over the game screen, which calls its render each frame while the world
 * is over or just restarted. After a 0.7 s wait it slides up from half a screen below to rest,
 * shows the round's score and the best score, and offers Play and leaderboard buttons. Play slides
 * it back down. Partway down it builds a fresh GameScreen that inherits this panel, and once fully
 * hidden it sets that game running, unhooks itself and frees its batch.
 */
package pl.elveza.buschase.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import pl.elveza.buschase.AchivementsHelper;
import pl.elveza.buschase.Assets;
import pl.elveza.buschase.BusChase;
import pl.elveza.buschase.Settings;
import pl.elveza.buschase.World;
import pl.elveza.buschase.elements.MainCharacter;

public class GameOverMenuScreen implements Screen {
	
	public int STATE_SHOW = 0;
	public int STATE_HIDE = 1;

	
    private float SCREEN_WIDTH = 320;
    private float SCREEN_HEIGHT = 480;
    private float SCREEN_MARGIN = 20;
    private float LOGO_DIM = SCREEN_WIDTH - SCREEN_MARGIN * 2;
    private float BTN_SPACER = 10;
    /**
     * With a 320-wide screen and 20-unit margins the buttons are 130 wide and 130 × 162/360 = 58.5
     * high.
     */
    private float BTN_WIDTH = LOGO_DIM / 2 - BTN_SPACER;
    private float BTN_ORG_WIDTH = 360;
    private float BTN_ORG_HEIGHT = 162;
    private float BTN_RATIO = BTN_ORG_HEIGHT / BTN_ORG_WIDTH;
    private float BTN_HEIGHT = BTN_RATIO * BTN_WIDTH;
    
    /**
     * Seconds since the panel first rendered; it is never reset, so the delay applies once per
     * panel.
     */
    private float startTimeSum = 0;
    private float START_TIME_DELAY = 0.7f;
    /**
     * Guard so the score is submitted and the best score saved once per panel rather than on every
     * frame.
     */
    private boolean scoreSet = false;
    /**
     * Makes newGame run once during a hide.
     */
    private boolean newGame = false;
    
    public int state;
    
    BusChase game;
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    Rectangle soundBounds;
    Rectangle playBounds;
    Rectangle highscoresBounds;
    Rectangle helpBounds;
    Vector3 touchPoint;
    GameScreen gameScreen;
    
    /**
     * Vertical offset added to every drawn item: -240 is fully below, and 0 is the resting place.
     */
    public float yShift = - SCREEN_HEIGHT / 2;
    
    public GameOverMenuScreen(BusChase game, GameScreen gameScreen) {
        this.game = game;
        guiCam = new OrthographicCamera(SCREEN_WIDTH, SCREEN_HEIGHT);
        guiCam.position.set(SCREEN_WIDTH / 2, SCREEN_HEIGHT / 2, 0);
        batcher = new SpriteBatch();
          // Button hit areas stay at the resting place; yShift moves only the drawings.
          playBounds = new Rectangle(SCREEN_MARGIN, SCREEN_MARGIN, BTN_WIDTH, BTN_HEIGHT);
          highscoresBounds = new Rectangle(SCREEN_WIDTH - SCREEN_MARGIN - BTN_WIDTH, SCREEN_MARGIN, BTN_WIDTH, BTN_HEIGHT);
        touchPoint = new Vector3();
        this.gameScreen = gameScreen;
        this.state = this.STATE_SHOW;
    }
	
	public void update() {
		if(Gdx.input.justTouched()) {
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            // Play only counts while the panel is shown, but the leaderboard button is tested in
            // any state.
            if(state == this.STATE_SHOW && playBounds.contains(touchPoint.x, touchPoint.y)) {
                this.state = this.STATE_HIDE;
                AchivementsHelper.gamesPlayed(game.actionResolver);
            }
            else if(highscoresBounds.contains(touchPoint.x, touchPoint.y)) {
   
                // Without a platform resolver the leaderboard button does nothing.
                if(game.actionResolver != null) {
                    if(game.actionResolver.getSignedInGPGS()) {
                        game.actionResolver.getLeaderboardGPGS();
                    } else { // rzucamy loginem na logowanie
                        game.actionResolver.loginGPGS();
                           // jezeli user successfully zalogowal to dajemy mu scoreboard
                        if(game.actionResolver.getSignedInGPGS()) {
                            game.actionResolver.getLeaderboardGPGS();
                                                                       
                        }
                    }
                }
            }
        }
	}
	
	public void draw() {
        Gdx.gl.glClearColor(1, 0, 0, 1);
     
        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);
        batcher.enableBlending();
        batcher.begin();
              
        batcher.draw(Assets.scoreBg, 0, 0 + yShift, 440, 240);
        
        /* YOUR SCORE */
        batcher.draw(Assets.scoreYour, SCREEN_MARGIN, 200 + yShift, SCREEN_WIDTH - SCREEN_MARGIN * 2, 28);
        
        int score = gameScreen.world.score;
        String scoreText;
        BitmapFont.TextBounds textBounds;
        // Submits to the online leaderboard only when signed in, and raises the stored best score
        // only when it is beaten.
        if(!scoreSet) {
        	if(game.actionResolver != null) {
        		if(game.actionResolver.getSignedInGPGS()) {
        			game.actionResolver.submitScoreGPGS(score);
        		}	
        	}
        	System.out.println(score);
        	System.out.println(Settings.highscore);
        	if(score > Settings.highscore) {
        		Settings.highscore = score;
        		Settings.save();
        		System.out.println(Settings.highscore);
        	}
        	scoreSet = true;
        }
        scoreText = String.valueOf(score);
        textBounds = Assets.font.getBounds(scoreText);
        // Centres the text by subtracting half its measured width from the screen middle.
        Assets.font.draw(batcher, scoreText, SCREEN_WIDTH / 2 - textBounds.width / 2, 195 + yShift);
        /* KONIEC */
        
        /* HIGHSCORE */
        batcher.draw(Assets.scoreHigh,SCREEN_MARGIN , 130 + yShift, SCREEN_WIDTH - SCREEN_MARGIN * 2, 28);
        scoreText = String.valueOf(Settings.highscore);
        textBounds = Assets.font.getBounds(scoreText);
        Assets.font.draw(batcher, scoreText, SCREEN_WIDTH / 2 - textBounds.width / 2, 120 + yShift);
        /* KONIEC */
        
        /* BUTONY */
        batcher.draw(Assets.menuPlay, SCREEN_MARGIN, SCREEN_MARGIN + yShift, BTN_WIDTH, BTN_HEIGHT);
        batcher.draw(Assets.menuScore, SCREEN_WIDTH - SCREEN_MARGIN - BTN_WIDTH, SCREEN_MARGIN + yShift, BTN_WIDTH, BTN_HEIGHT);
        batcher.end();
	}

	@Override
	public void render(float delta) {
		this.startTimeSum += delta;
		if(this.startTimeSum <= this.START_TIME_DELAY)
			return;
		
		update();
		
		// Moves 10 units per rendered frame, so the slide up takes 24 frames whatever their
		// length.
		if(state == this.STATE_SHOW && yShift < 0) {
			yShift += 10;
			
		}
		else if(state == this.STATE_HIDE) {
			if(yShift > - SCREEN_HEIGHT / 2) {
				yShift -= 10;
				// Starting from rest, the new game is built on the sixth frame of the fall, at an
				// eighth of the screen, while the panel keeps sliding over it.
				if(yShift <= - SCREEN_HEIGHT / 8) {
					if(!newGame)
						newGame();
				}
			}
			else {
				// Fully hidden: hands control to the now current game, whose world starts running,
				// and detaches the panel so that game stops calling it.
				yShift = - SCREEN_HEIGHT / 2;
				state = this.STATE_SHOW;
				gameScreen.world.mainCharacter.state = MainCharacter.CHARACTER_STATE_STAY;
				gameScreen.world.state = World.WORLD_STATE_RUNNING; // gra gotowa
				gameScreen.gameOverMenuScreen = null;
				newGame = false;
			}
		}
		
		draw();
		// The panel is dropped once it has hidden, so its batch is released after this last frame.
		if(gameScreen.gameOverMenuScreen == null)
			dispose();
	}
	
	private void newGame() {
		newGame = true;
		// Frees the old screen's batch, then makes the replacement, which keeps rendering this
		// panel while its world is after game over, the game's screen.
		this.gameScreen.dispose();
		this.gameScreen = new GameScreen(this.game, this);
		gameScreen.world.state = World.WORLD_STATE_AFTER_GAME_OVER; // menu chowa się nad nową grą
		game.setScreen(gameScreen);
		// The main theme is disposed, reloaded and played from the start for the new round.
		Assets.mainTheme.dispose();
		Assets.loadMainTheme();
		Assets.mainTheme.play();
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
		// Releases only the sprite batch; render calls this after the panel has unhooked itself.
		batcher.dispose();
	}

}
