/*
 * Links an auto-play item to a physics circle. Each update writes the body's position into the
 * item's transform for the owning state, with y flipped against viewHeight. It also turns the
 * angle from radians into degrees counted the other way, e.g. an angle of π/2 gives rotation 270.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

final class SpinAnimation extends CircleBody {

	final AutoPlayState owner;
	private final ChildComponent item;

	SpinAnimation(AutoPlayState autoplaystate, float f, ChildComponent childcomponent) {
		super(f);
		this.owner = autoplaystate;
		this.item = childcomponent;
	}

	@Override
	protected final void update() {
		Transform transform = this.item.transformFor(this.owner);
		transform.x = this.getX();
		transform.y = -this.getY() + (float) this.owner.view.viewHeight;
		transform.rotation = 360F
				- (float) (this.getAngle() * 180F / 3.1415926535897931D);
	}
}
