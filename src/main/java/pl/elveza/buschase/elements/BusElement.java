package pl.elveza.buschase.elements;

import com.badlogic.gdx.graphics.Texture;

import pl.elveza.buschase.Assets;

public class BusElement extends GameObject {
	
	public final static float BUS_X = 0;
	public final static float BUS_WIDTH = 1.5f;
	public final static float BUS_HEIGHT = 8.535f;
	private static float MIN_Y = 4f; /* WARTOŚĆ GRANICZNA DLA BUSA(MUSI BYĆ ŻE SIĘ NIE MOŻE NADMIERNIE PRZYBLIŻYĆ) */
	
	private float deltaSum = 0;
	
	public Texture texture = Assets.bus;
	
	private float timeThreshold = 0.2f;
	private float minTimeThreshold = 0.06f;
	private float positionShift = 0.05f;
	private float extraPositionShift = 0;
	
	public BusElement() {
		super(BUS_X, 8, BUS_WIDTH, BUS_HEIGHT);
	}
	
	/**
	 * Przybliża autobus, dopóki nie osiągnie MIN_Y
	 */
	public void update() {
		// MIN_Y only stops this approach; updateTime still pushes the bus back up over time.
		if(this.position.y > MIN_Y) {
			this.position.y -= (0.15f + positionShift);
		}
	}
	
	/**
	 * Odpowiada za szybsze zmienianie klatek oraz zwiększanie przesunięcia autobusu.
	 */
	public void updateLevel() {
		// From 0.2, one step makes it 0.05, under the 0.06 floor, so from the second call on only
		// extraPositionShift grows, by 0.002 up to about 0.022.
		if(this.timeThreshold > this.minTimeThreshold)
			this.timeThreshold -= 0.15f;
		else if(this.extraPositionShift <= 0.02f)
			this.extraPositionShift += 0.002f;
	}
	
	public void updateTime(float delta) {
		deltaSum += delta;
		if(deltaSum >= this.timeThreshold) {
			
			// The bus drifts away once per timeThreshold; shorter thresholds and larger extra
			// shift make it drift faster.
			this.position.y += (positionShift + extraPositionShift);
			
			deltaSum = 0;
		}
	}
}
