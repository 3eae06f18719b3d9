/*
 * Mutable position, scale, alpha and rotation in degrees for one item. The copy constructor and
 * copyFrom take all five fields, so a snapshot stays fixed while its source changes.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

public final class Transform {

	float scale;
	float alpha;
	float rotation;
	float y;
	float x;

	Transform() {
		x = 0.0F;
		y = 0.0F;
		scale = 0.0F;
		alpha = 0.0F;
		rotation = 0.0F;
	}

	/**
	 * The byte only selects this overload; the result is the same all-zero transform.
	 */
	Transform(byte byte0) {
		this();
	}

	Transform(Transform transform) {
		x = transform.x;
		y = transform.y;
		scale = transform.scale;
		alpha = transform.alpha;
		rotation = transform.rotation;
	}

	final void copyFrom(Transform transform) {
		x = transform.x;
		y = transform.y;
		scale = transform.scale;
		alpha = transform.alpha;
		rotation = transform.rotation;
	}
}
