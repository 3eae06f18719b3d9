/*
 * A SurfaceView that holds three states (autoplay, default, equalizer) together with lists of
 * layers and child components. Drawing runs as a DrawLoop posted to a handler on a looper the
 * caller supplies. initialize must come before addLayer and addChild because it creates the lists
 * and records the view size. startAnimation enters the autoplay state and startSecondaryAnimation
 * the default state. While drawing runs, size changes are posted to the draw handler.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;

import java.util.ArrayList;

/**
 * SoundExplorerの画像表示部分
 */
public class SoundExpViewBase extends SurfaceView
{
	public SoundExpViewBase(final Context context, final AttributeSet attr) {
		super(context, attr);

		// Field initializers have already built states, so each state gets its array position:
		// autoplay 0, default 1, equalizer 2.
		for (int i = 0; i < states.length; i++) {
			states[i].index = i;
		}
	}
	static void resetPaused(final SoundExpViewBase base) {
		base.paused = false;
	}
	public final void pause() {
		this.paused = true;
	}
	public final void initialize(float frameRate) {
		// Goes through super because this class's own setOnTouchListener ignores its argument.
		super.setOnTouchListener(this.viewTouchListener);
		this.paused = false;
		this.scale = frameRate;
		// New lists each time, so every rebuild starts with no layers or children.
		this.drawables = new ArrayList<>();
		this.sprites = new ArrayList<>();
		this.allItems = new ArrayList<>();

		// Takes the current size, which is 0 if the view has not been laid out yet.
		this.viewWidth = this.getWidth();
		this.viewHeight = this.getHeight();

		autoPlayState.markForReset();
	}
	public final void setTouchPoint(final float x, final float y) {
		// The y value is stored negated.
		autoPlayState.setTouchPoint(x, -y);
	}
	public final void startDrawing(final Looper looper) {
		this.drawHandler = new Handler(looper);
		// Removes any queued copy first, so only one draw loop is pending on the handler.
		this.drawHandler.removeCallbacks(this.drawRunnable);
		this.drawHandler.post(this.drawRunnable);
	}
	/**
	 * Layers go into sprites and allItems; children go into drawables and allItems.
	 */
	public final void addLayer(final ControllerLayer controller) {
		controller.setCenter(this.viewWidth, this.viewHeight);
		this.sprites.add(controller);
		this.allItems.add(controller);
	}
	public final void addChild(final ChildComponent item) {
		item.setCenter(this.viewWidth, this.viewHeight);
		this.drawables.add(item);
		this.allItems.add(item);
	}
	public final void selectParent(final ComponentGroup target) {
		// A null target, or one without a parent, leaves the selection unchanged.
		if (target != null && target.getParent() != null) {
			final ChildComponent parent = target.getParent();
			this.equalizerState.setSelected(parent);
		}
	}
	public final void setTouchListener(final ValueChangeListener listener) {
		this.touchListener = listener;
	}
	public final void setMotionListener(final TouchCallback listener) {
		this.motionListener = listener;
	}
	float offset = 0;
	private AutoPlayState autoPlayState = new AutoPlayState(this);
	boolean paused;
	private DefaultState defaultState = new DefaultState(this);
	private EqualizerState equalizerState = new EqualizerState(this);
	ViewState[] states = new ViewState[]{autoPlayState, defaultState, equalizerState};
	ViewState activeState = null;
	private ViewState pendingState = null;
	public final boolean isAutoPlayState(final ViewState state) {
		return state == this.autoPlayState;
	}
	public final void resume() {
		this.paused = false;
	}
	ViewState topState = null;
	ValueChangeListener touchListener;
	float scale;
	public final boolean isDefaultState(final ViewState state) {
		return state == this.defaultState;
	}
	public final void drawFrame() {
		final ViewState state = this.activeState;
		if (state != null) {
			state.exit();
		}
	}
	long lastFrameTime;
	int viewWidth;
	int viewHeight;
	private Runnable drawRunnable = new DrawLoop(this);
	ArrayList drawables;
	ArrayList sprites;
	ArrayList allItems;
	TouchCallback motionListener;
	Handler drawHandler;
	public final boolean isEqualizerState(final ViewState state) {
		return state == this.equalizerState;
	}
	public final void stopDrawing() {
		// Clearing the handler makes onSizeChanged run its task directly from then on.
		if (this.drawHandler != null) {
			this.drawHandler.removeCallbacks(this.drawRunnable);
			this.drawHandler = null;
		}
	}
	private View.OnTouchListener viewTouchListener = new ViewTouchHandler(this);

	public final void startAnimation() {
		this.autoPlayState.enter();
	}
	public final void startSecondaryAnimation() {
		this.defaultState.enter();
	}
	/**
	 * Listeners set from outside are ignored; only the view's own handler, installed in
	 * initialize, receives touches.
	 */
	@Override
	public void setOnTouchListener(final OnTouchListener listener) {
	}
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		final Runnable callback = new SizeChangeTask(this, w, h);

		// A zero width or height is ignored.
		if (w != 0 && h != 0) {
			if (this.drawHandler != null) {
				this.drawHandler.post(callback);
			}
			else {
				callback.run();
			}
		}
	}
}
