/*
 * Portal screen that wires four buttons to the control, balance, sound-expression and emphasis
 * activities and runs frame animations while it is visible. Each onResume starts a new
 * AnimationThread, which starts every listed animation view on its looper. onPause stops those
 * views and quits that thread. The back key, an exit request set through onDone, or a successfully
 * launched OpenUrl extra disconnects all devices through DeviceController and ends the process.
 */
package jp.selvedex.avsoft.android.icontrolav2012.portal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.HandlerThread;
import android.view.KeyEvent;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.custom.FrameAnimationView;

public class PortalActivity extends BaseActivity {

  /**
   * Ids started by AnimationStarter and stopped in onPause; each must name a FrameAnimationView in
   * the portal layout, or the casts fail.
   */
  static int[] animationViewIds = new int[] {
    R.id.animation1
  };
  
  /**
   * Frames per second; AnimationStarter divides 1000 by it, so it must not be zero.
   */
  static int frameRate = 12;
  
  /**
   * Static, so it outlives any one instance; once set, the next onResume ends the process.
   */
  private static boolean exitRequested = false;
  
  public static void onDone() {
    exitRequested = true;
  }

  @Override
  public final void startActivityWithTransition(Class cls) {
    this.setTransitionType(3);
    super.startActivityWithTransition(cls);
  }

  /*
   * (non-Javadoc)
   * 
   * @see android.app.Activity#onCreate(android.os.Bundle)
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.portal);

    // Setup button event listeners
    this.findViewById(R.id.control).setOnClickListener(
        new ControlClickListener(this));
    this.findViewById(R.id.balance).setOnClickListener(
        new BalanceClickListener(this));
    this.findViewById(R.id.soundexp).setOnClickListener(
        new SoundExpClickListener(this));
    this.findViewById(R.id.emphasis).setOnClickListener(
        new EmphasisClickListener(this));
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean result = true;

    switch (keyCode) {
    default:
      // Keys other than back get the base handling and its result.
      result = super.onKeyDown(keyCode, event);
      break;

    case KeyEvent.KEYCODE_BACK:
      DeviceController controller = DeviceController.getInstance();
      // Devices are disconnected before System.exit, because exiting ends the process at once.
      controller.disconnectAll();
      System.exit(0);
      break;
    }
    return result;
  }

  /**
   * Non-null only between onResume and onPause.
   */
  private HandlerThread animationThread = null;

  @Override
  public void onPause() {
    // Stop animation
    for (int i = 0; i < PortalActivity.animationViewIds.length; i++) {
      ((FrameAnimationView) this.findViewById(
          PortalActivity.animationViewIds[i]
      )).stop();
    }
    
    // Stop thread
    if (this.animationThread != null) {
      this.animationThread.quit();
      // Cleared so that the next onResume creates a new thread instead of reusing one that has
      // quit.
      this.animationThread = null;
    }
    
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();

    Intent intent = this.getIntent();

    // If the launching intent carries OpenUrl, the URL is opened in a viewer and the app exits. If
    // parsing or launching throws, the exception is swallowed and resume carries on normally.
    if(intent.getStringExtra("OpenUrl") != null)
    {
      try{
        Uri uri = Uri.parse(intent.getStringExtra("OpenUrl"));
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
        DeviceController controller = DeviceController.getInstance();
        controller.disconnectAll();
        System.exit(0);
        return;
      }
      catch(Exception e)
      {
      }
    }
    // Checked after OpenUrl; when set, the process ends before any animation thread starts.
    if (PortalActivity.exitRequested) {
      DeviceController controller = DeviceController.getInstance();
      controller.disconnectAll();
      System.exit(0);
    }
    
    // Prepare thread to start animation on
    this.animationThread = new AnimationThread(this, "PortalActivity AnimationThread");
    this.animationThread.start();
  }

}
