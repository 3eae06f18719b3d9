/*
 * Drives a tilt-controlled screen. Each resume asks for power status, and only the first "on"
 * report wires up the controls and shows a start dialog. START enters roll state: accelerometer
 * events feed balanceCalc while holdTimer repeatedly runs ScoreUpdateTask to build a command and
 * refresh BalanceView. Hold state stops both. Drawing runs on a BalanceThread that is started in
 * onResume and quit in onPause. Device replies reach handleConnectMessage, which records power,
 * the audio source name and a two-character chOffDir code used when commands are built.
 */
package jp.selvedex.avsoft.android.icontrolav2012.balance;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav2012.base.RepeatingTask;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.NameInfo;
import jp.selvedex.avsoft.android.icontrolav2012.core.StatusFlag;
import jp.selvedex.avsoft.android.icontrolav2012.portal.PortalActivity;

public class BalanceActivity extends BaseActivity {
	
	/**
	 * Also read by ScoreUpdateTask and LooperStarter, which is why this field and the next are
	 * package-visible.
	 */
	BalanceView balanceView;
	
	View holdToggleView;
	
	private View indicatorView;
	
	private View sendView;
	private View waitView;
	
	private TextView statusText2;
	
	private Handler tickHandler;
	
	private SensorManager sensorManager;
	private HandlerThread viewThread;
	
	private boolean holding = false;
	
	private int lastPower = 0;
	private boolean powerOn = false;
	
	/**
	 * Cleared on every resume and on power-on, then filled once from the first long enough reply
	 * with id 35; ScoreUpdateTask passes it to buildCommand on every tick.
	 */
	String chOffDir = null;
	String audioSource = null;
	final BalanceSensor balanceCalc = new BalanceSensor();
	
	/**
	 * false enters roll state (sensor on, timer on, toggle fades after a second); true enters hold
	 * state (timer and sensor off, fade cancelled). The toggle is made visible in both cases, so a
	 * fade that is still running ends up cancelled by hold.
	 */
	private void setHolding(boolean holding) {
		holdToggleView.setVisibility(View.VISIBLE);
		if (!holding) {
			this.holding = false;
			balanceView.setRollState();

			// Background level 1 marks roll and level 0 marks hold, matching the ROLL/HOLD text.
			indicatorView.getBackground().setLevel(1);
			statusText2.setText("ROLL");
			
			if (sensorManager != null) {
				List<Sensor> accels = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
				if (accels.size() > 0) {
					// Rate 1 is SensorManager.SENSOR_DELAY_GAME; only the first accelerometer in
					// the list is used, and a device without one still runs the timer.
					sensorManager.registerListener(balanceCalc, accels.get(0), 1);
				}
			}
			
			// holdRunnable fades the toggle out one second after rolling starts.
			tickHandler.postDelayed(holdRunnable, 1000);
			holdTimer.postStart();
			
		} else {
			holdTimer.postStop();
			this.holding = true;
			indicatorView.getBackground().setLevel(0);
			balanceView.setHoldState();

			// Removing the pending fade keeps the toggle on screen while holding.
			tickHandler.removeCallbacks(holdRunnable);
			statusText2.setText("HOLD");
			
			if (sensorManager != null) {
				sensorManager.unregisterListener(balanceCalc);
			}
			
			holdToggleView.setAnimation(null);
		}
	}
	
	/** Sets the transition used when the screen is left from the dialog. */
	static void setCancelTransition() {
		setTransitionType(3);
	}
	
	/**
	 * Reached from the dialog's START button. The view is enabled only if power was reported on,
	 * but rolling starts either way.
	 */
	public final void onDone() {
		if (powerOn) {
			balanceView.setEnabled(true);
		}
		setHolding(false);
	}
	
	@Override
	public final void handleConnectMessage(Message message) {
		switch (message.what) {
		case 0:
			// Only the first "on" status after a resume acts: powerOn stays true until the next
			// onResume. An "off" status sends a power-on command, and the next status message goes
			// through this branch again.
			if (!powerOn) {
				if (((StatusFlag)message.obj).flag) {
					DeviceController.getInstance().requestAst();
					DeviceController.getInstance().requestIlv();
					
					chOffDir = null;
					powerOn = true;
					
					holdToggleView.setOnClickListener(this);
					sendView.setOnClickListener(this);
					
					waitView.setVisibility(View.INVISIBLE);
					// Dialog 1 is the start/cancel progress dialog built in onCreateDialog.
					showDialog(1);
					
				} else {
					DeviceController.getInstance().sendPowerOn();
				}
			}
			Log.d("pioneer", "MsgID.POWER");
			break;
			
		case 27:
			NameInfo info = (NameInfo)message.obj;
			audioSource = info.text;
			Log.d("pioneer", "MsgID.AUDIO");
			break;
			
		case 35:
			String command = message.obj.toString();
			if (command != null && !"".equals(command) && command.length() >= 16) {
				// Needs at least 17 characters and keeps only the first value: for a 17-character
				// reply, substring(14, 16) takes its 15th and 16th characters.
				if (chOffDir == null && command.length() > 16) {
					chOffDir = command.substring(14, 16);
				}
			}
			Log.d("pioneer", "MsgID.CHOFFDIR");
			break;

		default:
			super.handleConnectMessage(message);
			break;
		}
	}
	
	/**
	 * Fades the toggle out; it is posted by roll and removed by hold.
	 */
	private Runnable holdRunnable = new HoldHideTask(this);
	
	/**
	 * Periodic task that pulls sensor results into the view while rolling, started and stopped by
	 * setHolding.
	 */
	private RepeatingTask holdTimer = new RepeatingTask(33L,
			new ScoreUpdateTask(this));
	
	@Override
	protected final boolean onBackNavigate() {
		// Transition type -2 applies to the return to the portal, which clears the activities
		// above it.
		setTransitionType(-2);
		startActivityClearTopAndFinish(PortalActivity.class);
		return true;
	}
	
	@Override
	public void onClick(View view) {
		if (view == sendView) {
			setHolding(true);
			
			// The pattern is set from chOffDir before the last sensor values are pushed, so the
			// view shows the frozen result.
			balanceCalc.setPattern(chOffDir);
			balanceView.setValues(
					(float) this.balanceCalc.getMagnitude(),
					(float) this.balanceCalc.getAngle(),
					(float) this.balanceCalc.getCursorX(),
					(float) this.balanceCalc.getCursorY());
			
		} else if (view == holdToggleView) {
			setHolding(!holding);
			
		} else {
			super.onClick(view);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentWithTitle(2130903040, "BALANCE");
		setStateDisplay(2);
		tickHandler = new Handler();
		holdToggleView = this.findViewById(2131165192);
		// 8 is View.GONE: the toggle stays hidden until setHolding first runs.
		holdToggleView.setVisibility(8);
		holdToggleView.setOnClickListener(this);
		indicatorView = this.findViewById(2131165193);
		statusText2 = (TextView) this.findViewById(2131165194);
		balanceView = (BalanceView) this.findViewById(2131165190);
		sendView = this.findViewById(2131165198);
		sendView.setOnClickListener(this);
		waitView = this.findViewById(2131165191);
		waitView.setVisibility(View.INVISIBLE);
		// Stays disabled until onDone runs after power-on.
		balanceView.setEnabled(false);
		if (sensorManager == null) {
			sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		}
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		
	    if (id == 1) {
	        Resources resources = getResources();
	        ProgressDialog progress;
	        progress = new ProgressDialog(this);
	        progress.setCanceledOnTouchOutside(false);
	        progress.setTitle(null);
	        progress.setMessage(resources.getString(2131361836));
	        progress.setButton("CANCEL", new CancelClickListener(this));
	        progress.setButton3("START", new StartClickListener(this));
	        progress.setOnKeyListener(new BackKeyListener(this));
	        
	        dialog = progress;
	        
	    } else {
	    	dialog = super.onCreateDialog(id);
	    }
	    
	    return dialog;
	}
	
	@Override
	public void onPause() {
		if (viewThread != null) {
			viewThread.quit();
			viewThread = null;
		}
		
		balanceView.stop();
		// Switching to hold unregisters the accelerometer and stops holdTimer, so neither runs
		// while the screen is paused.
		setHolding(true);
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Resetting powerOn lets the reply to this power query wire up the controls again.
		powerOn = false;
		DeviceController.getInstance().sendPowerQuery(1);
		
		waitView.setVisibility(View.VISIBLE);
		balanceView.setEnabled(false);
		holdToggleView.setVisibility(View.GONE);
		chOffDir = null;
		// The click listeners stay off until the device reports power on.
		holdToggleView.setOnClickListener(null);
		sendView.setOnClickListener(null);
		
		// The thread hands its looper to balanceView once the looper is ready (see BalanceThread).
		viewThread = new BalanceThread(this, "BalanceView");
		viewThread.start();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			setHolding(!holding);
		}
		
		// Every touch is consumed; only ACTION_DOWN toggles between hold and roll.
		return true;
	}
}
