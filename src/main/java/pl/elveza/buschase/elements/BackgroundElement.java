/*
 * A background tile in a vertical stack of 3-unit rows. Its row index sets its height on screen,
 * update drops it one row, and updateTime cycles its picture through the chosen set of texture
 * regions.
 */
package pl.elveza.buschase.elements;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.List;

import pl.elveza.buschase.Assets;
import pl.elveza.buschase.BusChase;

public class BackgroundElement extends GameObject {
	
	public final static float BACKGROUND_X = 0;
	public final static float BACKGROUND_WIDTH = 9;
	public final static float BACKGROUND_HEIGHT = 3;
	
	private int i = 0;
	
	public int actLevel;
	private List<TextureRegion> textureRegions;
	private int textureRegionsSize;
	
	public TextureRegion textureRegion;
	
	public BackgroundElement(int actLevel, int bgNumber) {
		super(BACKGROUND_X, 0, BACKGROUND_WIDTH, BACKGROUND_HEIGHT);
		
		this.actLevel = actLevel;
		this.position.y = computePositionY();
		// Modulo lets any non-negative number pick a background set; a negative one would
		// fail.
		this.textureRegions = Assets.bgsList.get(bgNumber % Assets.bgsList.size());
		this.textureRegionsSize = this.textureRegions.size();
		textureRegion = textureRegions.get(i % this.textureRegionsSize);
	}
	
	public float computePositionY() {
		// Row 2, for example, sits at 6 minus the bottom padding.
		return actLevel*3 - BusChase.MENU_BOTTOM_PADDING;
	}
	
	public void update() {
		this.actLevel--;
		this.position.y = computePositionY();
	}
	
	public void updateTime() {
		// Pre-increments the counter and wraps it, so with three regions the pictures run 1, 2, 0,
		// 1.
		this.textureRegion = this.textureRegions.get(++this.i % textureRegionsSize);
	}
	
	public boolean shouldRemove() {
		// True once update has moved the tile below row 0.
		return actLevel == -1;
	}
	
}
