/*
 * A 3×3 burst shown on the main character's row. It first grows from zero to full size around its
 * cell centre in five steps, then jitters sideways for the rest of 0.55 seconds, then rests.
 * setSide must come first, as it fixes the cell x used by every step.
 */
package pl.elveza.buschase.elements;

public class BoomElement extends GameObject {
	
	public float ELEMENT_WIDTH = 3;
	public float ELEMENT_HEIGHT = 3;
	private float ELEMENT_Y = MainCharacter.CHARACTER_Y;
	private float ELEMENT_X = 0;
	
	private int frames = 5; /* LICZBA KLATEK */
	private float soundTime = 0.55f; /* CZAS FX'ów JAKO CAŁOŚC */
	/**
	 * Field initializers run top to bottom, so each derived timing reads the one above: showing
	 * lasts 0.1375 s in 0.0275 s steps, and shaking lasts 0.4125 s in 0.0825 s steps.
	 */
	private float showTime = soundTime / 4f; /* CZAS POJAWIENIA SIĘ OBIEKTU */
	private float showTimeFrame = showTime / frames; /* PRZERWA MIĘDZY RUCHAMI NA EKRANIE (POJ. KLATKA) */
	private float shakeTime = soundTime - showTime; /* CZAS DRGANA OBIEKTU */
	private float shakeTimeFrame = shakeTime / frames; /* PRZERWA MIĘDZY RUCHAMI NA EKRANIE (POJ. KLATKA) */
	
	public float width = 0;
	public float height = 0;
	
	private float widthUpdate = ELEMENT_WIDTH / frames;
	private float heightUpdate = ELEMENT_HEIGHT / frames;

	private float deltaSum = 0;
	private float stateSum = 0;
	
	private int state = 0; /* 0 - POJAWIENIE SIĘ; 1 - DRGANIE; 2 - ZNIKNIĘCIE */
	
	
	public BoomElement() {
		super(0, 0, 0, 0);
		this.position.y = ELEMENT_Y;
	}
	
	/* STRONA: 0 - LEFT, 1 - RIGHT */
	public void setSide(int side) {
		if(side == 0) {
			this.position.x = MainCharacter.CHARACTER_X_LEFT;
			ELEMENT_X = MainCharacter.CHARACTER_X_LEFT;
		}
		else {
			this.position.x = MainCharacter.CHARACTER_X_RIGHT;
			ELEMENT_X = MainCharacter.CHARACTER_X_RIGHT;
		}
	}
	
	
	public void updateTime(float delta) {
		deltaSum += delta;
		stateSum += delta;
		
		if(this.state == 0 && deltaSum >= showTimeFrame) {
			deltaSum = 0;
			
			width += this.widthUpdate;
			height += this.heightUpdate;
			
			// Re-centres the box; after two steps of 0.6 the width is 1.2 and x is the cell x plus
			// 0.9.
			this.position.x =  ELEMENT_X + (ELEMENT_WIDTH / 2) - (width / 2);
			this.position.y =  ELEMENT_Y + (ELEMENT_HEIGHT / 2) - (height / 2);
			
			if(stateSum >= showTime) {
				stateSum = 0;
				width = ELEMENT_WIDTH;
				height = ELEMENT_HEIGHT;
				this.position.x = ELEMENT_X;
				this.position.y = ELEMENT_Y;
				this.state = 1;
			}
		}
		else if(this.state == 1 && deltaSum >= shakeTimeFrame) {
			deltaSum = 0;
			// Swings x to 0.1 either side of the cell x on each step.
			if(this.position.x > ELEMENT_X)
				this.position.x = ELEMENT_X - 0.1f;
			else this.position.x = ELEMENT_X + 0.1f;
			
			if(stateSum >= shakeTime) {
				// State 2 matches neither branch, so the burst stays still from here on.
				this.state = 2;
				this.position.x = ELEMENT_X;
				this.position.y = ELEMENT_Y;
			}
		}
	}
	
}
