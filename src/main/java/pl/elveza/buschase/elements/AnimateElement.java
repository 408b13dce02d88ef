/*
 * Slides a textured rectangle in a straight line from a start point to a final point, in equal
 * steps over a set time. The constructor computes the steps and starts the motion at once, and
 * updateTime, fed frame time, advances it and finally snaps it onto the end point.
 */
package pl.elveza.buschase.elements;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;

public class AnimateElement {

	public Vector2 position;
	public float width;
	public float height;
	private Vector2 finalPosition;
	public Texture texture;
	
	private int state = 0; // 0 - POZYCJA / 1 - RUCH
	
	private float animTime;
	private int frames;
	
	private double xUpdate = 0;
	private double yUpdate = 0;
	private double deltaTime = 0;
	private float updateTime = 0;
	private float sumTime = 0;
	
	public AnimateElement(float startX, float startY, float finalX, float finalY, float width, float height, Texture texture) {
		this.position = new Vector2(startX, startY);
		this.width = width;
		this.height = height;
		
		this.finalPosition = new Vector2(finalX, finalY);
		
		this.texture = texture;
		
		this.animTime = 1.5f;
		this.frames = 25;
		calcTime();
		
		this.state = 1;
	}
	
	/**
	 * Ustawia opcje animacji
	 * @param animTime
	 * @param frames
	 */
	public void setOptions(float animTime, int frames) {
		this.animTime = animTime;
		this.frames = frames;
		calcTime();
	}
	
	/**
	 * Przeliczanie czasu, odległości i punktów animacji
	 */
	private void calcTime() {
		// Step sizes split the remaining distance evenly, e.g. from (0,0) to (3,6) in 25 frames
		// gives steps of 0.12 and 0.24 every 0.06 s; frames must be positive.
		this.xUpdate = (finalPosition.x - position.x) / frames;
		this.yUpdate = (finalPosition.y - position.y) / frames;
		deltaTime = animTime / frames;
	}
	
	public void startAnimation() {
		this.state = 1;
	}
	
	public void updateTime(float delta) {
		if(this.state != 0) {
			this.updateTime += delta;
			this.sumTime += delta;
			// At most one step is taken per call, so a long frame loses steps; the snap below
			// still lands the element exactly on the final point.
			if(updateTime >= deltaTime) {
				this.updateTime = 0;
	        	this.position.x += xUpdate;
				this.position.y += yUpdate;
			}
			if(sumTime >= animTime) {
				this.sumTime = 0;
				this.state = 0;
				this.position.x = finalPosition.x;
				this.position.y = finalPosition.y;
			}
		}
	}
	
}
