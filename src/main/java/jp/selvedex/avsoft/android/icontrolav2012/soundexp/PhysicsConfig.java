package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

/**
 * Values of the physics world. The getters return the values given to the constructor, under the
 * names of their preference keys.
 */
public final class PhysicsConfig {
	
	/** Iterations per step for velocity and for position. */
	int velocityIterations;
	int positionIterations;
	/** Screen units times worldScale give world units. */
	float worldScale;
	float gravityScale;
	float initialVelocityX, initialVelocityY;
	float circleDensity, circleRestitution, circleFriction;
	float boxRestitution, boxFriction;
	float wallRestitution, wallFriction;
	
	/** The iteration counts are given as floats and cut to whole numbers. */
	public PhysicsConfig(float itv, float itp, float mpw, float gs, float cvx, float cvy,
			float cd, float cr, float cf, float br, float bf, float wr, float wf) {
		velocityIterations = (int) itv;
		positionIterations = (int) itp;
		worldScale = mpw;
		gravityScale = gs;
		initialVelocityX = cvx;
		initialVelocityY = cvy;
		circleDensity = cd;
		circleRestitution = cr;
		circleFriction = cf;
		boxRestitution = br;
		boxFriction = bf;
		wallRestitution = wr;
		wallFriction = wf;
	}
	
	public final float getItv() {
		return velocityIterations;
	}
	
	public final float getItp() {
		return positionIterations;
	}
	
	public final float getMpw() {
		return worldScale;
	}
	
	public final float getGs() {
		return gravityScale;
	}
	
	public final float getCvx() {
		return initialVelocityX;
	}
	
	public final float getCvy() {
		return initialVelocityY;
	}
	
	public final float getCd() {
		return circleDensity;
	}
	
	public final float getCr() {
		return circleRestitution;
	}
	
	public final float getCf() {
		return circleFriction;
	}
	
	public final float getBr() {
		return boxRestitution;
	}
	
	public final float getBf() {
		return boxFriction;
	}
	
	public final float getWr() {
		return wallRestitution;
	}
	
	public final float getWf() {
		return wallFriction;
	}
}
