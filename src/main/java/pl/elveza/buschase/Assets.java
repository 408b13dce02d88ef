/*
 * Loads and holds every texture, sound, music track and font the game draws or plays, as static
 * fields read directly by the renderer and world code. Nothing is usable until load has run, and
 * load must run after the libGDX application has started, because it needs Gdx.files, Gdx.audio
 * and a graphics context. Background sheets are cut into horizontal strips by
 * generateBackgroundRegions, and the bad-character textures are also gathered into one list so
 * callers can pick one by index.
 */
package pl.elveza.buschase;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.List;

public class Assets {
	public static Texture logo;
	public static Texture menuPlay;
	public static Texture menuScore;
	public static Texture splashScreen1;
	public static Texture splashScreen2;
	public static Texture tap;
	public static Texture mainFront;
	public static Texture mainStay;
	public static Texture mainLeft;
	public static Texture mainRight;
	public static Texture oldLady;
	public static Texture oldLady2;
	public static Texture tooLate;
	public static Texture shit;
	public static Texture shit2;
	public static Texture bus;
	public static int mainThemeId = 0;
    /**
     * One entry per background sheet, in load order, so index i holds the four strips cut from
     * bg/bg{i}.png.
     */
    public static List<List<TextureRegion>> bgsList;
    /**
     * Holds the same Texture objects as the individual fields, in the order menel, menel2,
     * businessman, businessman2, oldLady, oldLady2, shit, shit2, so an index into this list
     * selects one of them.
     */
    public static List<Texture> badCharacters;
    
    public static List<TextureRegion> bg1;
    public static List<TextureRegion> bg2;
    public static List<TextureRegion> bg3;
    public static List<TextureRegion> bg4;
    public static List<TextureRegion> bg5;
    public static List<TextureRegion> bg6;
    
    public static Texture businessman;
    public static Texture businessman2;
    public static Texture menel;
    public static Texture menel2;
    public static Texture boom;
    
    public static Texture scorePanel;
    public static Texture scoreBg;
    public static Texture scoreYour;
    public static Texture scoreHigh;
    
    public static Sound hitSound;
    public static Sound stepSound;
    public static BitmapFont font;
    public static Music mainTheme; 
    
	public static Texture loadTexture (String file) {
		return new Texture(Gdx.files.internal(file));
	}
	
	/**
	 * Cuts the texture into four stacked 1080 by 270 pixel strips starting at the top-left corner,
	 * so the sheet must be at least 1080 wide and 1080 tall; for example strip i = 2 starts at y =
	 * 540 and covers rows 540 to 809.
	 */
	public static List<TextureRegion> generateBackgroundRegions(Texture bg) {
        List<TextureRegion> bgs = new ArrayList<TextureRegion>();
        int width = 1080;
        int height = 270;
        int parts = 4;
        for (int i = 0; i < parts; i++) {
            bgs.add(new TextureRegion(bg, 0, i * height, width, height));
        }
        return bgs;
    }
		
	/**
	 * Every loadTexture call creates a new Texture, so calling load twice allocates everything
	 * again rather than reusing the existing objects.
	 */
	public static void load () {
		splashScreen1 = loadTexture("splashscreen1.png");
		splashScreen2 = loadTexture("splashscreen2.png");
		logo = loadTexture("logo.png");
		menuPlay = loadTexture("play-btn.png");
		menuScore = loadTexture("score-btn.png");
		
		bgsList = new ArrayList<List<TextureRegion>> ();
		
		// The seven sheets are added in file-number order, which is what keeps bgsList indices
		// matching the file names.
		bgsList.add(generateBackgroundRegions(loadTexture("bg/bg0.png")));
		bgsList.add(generateBackgroundRegions(loadTexture("bg/bg1.png")));
		bgsList.add(generateBackgroundRegions(loadTexture("bg/bg2.png")));
		bgsList.add(generateBackgroundRegions(loadTexture("bg/bg3.png")));
		bgsList.add(generateBackgroundRegions(loadTexture("bg/bg4.png")));
		bgsList.add(generateBackgroundRegions(loadTexture("bg/bg5.png")));
		bgsList.add(generateBackgroundRegions(loadTexture("bg/bg6.png")));
		
		tap = loadTexture("tap-btn.png");
		mainFront = loadTexture("front.png");
		mainStay = loadTexture("back.png");
		mainLeft = loadTexture("left.png");
		mainRight = loadTexture("right.png");
		menel = loadTexture("menel.png");
		menel2 = loadTexture("menel2.png");
		businessman = loadTexture("biznesmen.png");
		businessman2 = loadTexture("biznesmen2.png");
		oldLady = loadTexture("oldlady.png");
		oldLady2 = loadTexture("oldlady2.png");
		shit = loadTexture("shit.png");
		shit2 = loadTexture("shit2.png");
		boom = loadTexture("boom.png");
		tooLate = loadTexture("toolate.png");
		
		scorePanel = loadTexture("score.png");
		scoreYour = loadTexture("yourscore.png");
		scoreHigh = loadTexture("topscore.png");
		scoreBg = loadTexture("score-bg.png");
		
		bus = loadTexture("bus.png");
		
		// Built only after all the character textures above are loaded; adding them earlier would
		// store null entries.
		badCharacters = new ArrayList<Texture>();
		badCharacters.add(menel);
		badCharacters.add(menel2);
		badCharacters.add(businessman);
		badCharacters.add(businessman2);
		badCharacters.add(oldLady);
		badCharacters.add(oldLady2);
		badCharacters.add(shit);
		badCharacters.add(shit2);
		// Music is created through loadMainTheme so the same looping and volume setup can be
		// applied whenever the track is created.
		loadMainTheme();
		hitSound = Gdx.audio.newSound(Gdx.files.internal("sounds/bam2.wav"));
		stepSound = Gdx.audio.newSound(Gdx.files.internal("sounds/step.wav"));	
		// The final false tells BitmapFont not to flip glyphs, which suits a y-up camera.
		font = new BitmapFont(Gdx.files.internal("font.fnt"),
	           Gdx.files.internal("font.png"), false);
		
	}

	/**
	 * Creates a streamed music track that loops and plays at 30 percent volume; it is not started
	 * here.
	 */
	public static void loadMainTheme(){
		mainTheme = Gdx.audio.newMusic(Gdx.files.internal("sounds/main_soundtrack.mp3"));
		mainTheme.setLooping(true);
		mainTheme.setVolume(0.3f);
	}
}
