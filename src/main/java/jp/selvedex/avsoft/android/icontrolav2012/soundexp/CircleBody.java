/*
 * Base for simulated balls; the radius is stored already multiplied by worldScale, and
 * PhysicsWorld.step calls update after each step.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

public abstract class CircleBody extends PhysicsObject {
	//小球的半径
	private float radius;
	

	public CircleBody(float radius) {
		super();
		this.radius = radius*PhysicsWorld.config.worldScale;
		
	}
	

	public final float getRadius() {
		return radius;
	}
	

	protected abstract void update();
}
