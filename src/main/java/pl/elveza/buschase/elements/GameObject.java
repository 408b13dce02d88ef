/*
 * Gives a world element one position vector: the reference is fixed, its coordinates change.
 */
package pl.elveza.buschase.elements;

import com.badlogic.gdx.math.Vector2;

public class GameObject {
	public final Vector2 position;

	public GameObject(float x, float y, float width, float height) {
		this.position = new Vector2(x, y);
	}
}
