/*
 * The player's figure, which sits in a left or right 3-unit lane on the bottom row and keeps a
 * pose number for drawing.
 */
package pl.elveza.buschase.elements;

import pl.elveza.buschase.BusChase;

public class MainCharacter extends GameObject {

	public static final float CHARACTER_X_LEFT = 1.5f;
	public static final float CHARACTER_X_RIGHT = 4.5f;
	public static final float CHARACTER_Y = BusChase.MENU_BOTTOM_PADDING;
	public static final float CHARACTER_WIDTH = 3;
	public static final float CHARACTER_HEIGHT = 3;
	
	public static final int CHARACTER_STATE_FRONT = 0;
	public static final int CHARACTER_STATE_STAY = 1;
	public static final int CHARACTER_STATE_LEFT = 2;
	public static final int CHARACTER_STATE_RIGHT = 3;
	/* POSITION = 0 || 1; 0 = LEWA, 1 = PRAWA */
	
	public int side = 1;
	public int state = 0; /* OBECNY WIZERUNEK CHARAKTERU */
	
	
	public MainCharacter(float x, float y) {
		super(x, y, CHARACTER_WIDTH, CHARACTER_HEIGHT);
	}
	
	/**
	 * Any side other than 0 means the right lane.
	 */
	public void update(int side) {
		this.side = side;
		
		if(side == 0)
			this.position.x = CHARACTER_X_LEFT;
		else this.position.x = CHARACTER_X_RIGHT;
		
		// The first move after standing picks the pose for the chosen side; later moves only swap
		// the left and right poses, whichever side is chosen, and the front pose never changes
		// here.
		if(state == CHARACTER_STATE_STAY) {
			if(side == 0)
				this.state = CHARACTER_STATE_LEFT;
			else this.state = CHARACTER_STATE_RIGHT;
		}
		else if(state == CHARACTER_STATE_LEFT) {
			state = CHARACTER_STATE_RIGHT;
		}
		else if(state == CHARACTER_STATE_RIGHT) {
			state = CHARACTER_STATE_LEFT;
		}
	}
}
