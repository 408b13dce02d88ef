/*
 * An enemy figure on a 3-unit row that scrolls down one row per update and flips between two
 * frames of a randomly chosen character. Character textures are read in pairs from the shared
 * list, so pair n uses entries 2n and 2n+1.
 */
package pl.elveza.buschase.elements;

import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayList;
import java.util.Random;

import pl.elveza.buschase.Assets;
import pl.elveza.buschase.BusChase;

public class BadCharacter extends GameObject {

	public static final float CHARACTER_X_LEFT = 1.5f;
	public static final float CHARACTER_X_RIGHT = 4.5f;
	public static final float CHARACTER_WIDTH = 3;
	public static final float CHARACTER_HEIGHT = 3;
	
	private int index = 0;

	public int actLevel;
	public Texture texture;
	public ArrayList<Texture> textures;
	/* POSITION = 0 || 1; 0 = LEWA, 1 = PRAWA */
	public int finalSide;
	
	float deltaSum = 0;
	float animChange;
	float animDelay;
	
	
	public BadCharacter(float x, float y, int actLevel, int finalSide) {
		super(x, y, CHARACTER_WIDTH, CHARACTER_HEIGHT);
		this.actLevel = actLevel;
		Random r = new Random();
		
		int randomCharacterNumber = r.nextInt(Assets.badCharacters.size() / 2);
		
		this.textures = new ArrayList<Texture>();
		this.textures.add(Assets.badCharacters.get(randomCharacterNumber*2));
		this.textures.add(Assets.badCharacters.get(randomCharacterNumber*2+1));
		texture = this.textures.get(index);
		this.finalSide = finalSide;
		
		// nextFloat is in [0,1), so the remainder lies in [0,0.6) and the frame delay in [0.3,0.9)
		// seconds.
		animChange = r.nextFloat()%0.6f + 0.3f;
	}
	
	/**
	 * Zwraca null gdy nie ma utworzyć żadnego elementu, 0 i 1 gdy trzeba rysować
	 * @return Integer lub null
	 */
	public static Integer shouldCreateCharacter() {
		// Values -1, 0 and 1 are equally likely, so about a third of calls create nothing.
		int buffor = new Random().nextInt(3) - 1;
		if(buffor == -1)
			return null;
		return buffor;
	}

	
	public void update() {
		this.actLevel--;
		this.position.y = actLevel*3 + BusChase.MENU_BOTTOM_PADDING;
	}
	
	public void updateTime(float delta) {
		this.deltaSum += delta;
		if(this.deltaSum >= animChange) {
			// Alternates the two frames by the parity of a counter; the delay timer restarts after
			// each swap.
			this.texture = this.textures.get((this.index++)%2);
			this.deltaSum = 0;
		}
	}

	public boolean shouldRemove() {
		return actLevel == -1;
	}
	
}
