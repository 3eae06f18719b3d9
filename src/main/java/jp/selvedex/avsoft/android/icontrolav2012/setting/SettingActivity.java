/*
 * Settings screen with buttons for device selection, version info, input editing and a reset of
 * stored input data, plus two ON/OFF radio groups: one sends its choice with sendSsaSet, and the
 * other switches DeviceController's remote mode. onResume calls wakeUp, which combines the saved
 * select mode from the CONNECTINFO preferences with link readiness to decide whether back
 * navigates, whether the radio layouts show and whether back returns to a BDP screen.
 * SettingRadioListener handles taps, and the code detaches it whenever it checks a button itself.
 * The reset dialog ends in disconnect, which prunes stored device addresses.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav2012.control.BdpMenuActivity;
import jp.selvedex.avsoft.android.icontrolav2012.control.BdpPlayActivity;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.Point;
import jp.selvedex.avsoft.android.icontrolav2012.custom.AspectLayout;
import jp.selvedex.avsoft.android.icontrolav2012.portal.PortalActivity;

public class SettingActivity extends BaseActivity
{
  /**
   * Set by wakeUp and passed to setConnectEnabled; when false, the back key is still consumed but
   * goes nowhere.
   */
  private boolean navigationEnabled = true;
  private boolean layoutsVisible = true;
  private boolean bdpMode = false;
  /**
   * Static, so it is shared by every instance: set by onDone and cleared by the back navigation in
   * select mode 1 that opens PortalActivity.
   */
  private static boolean portalPending = false;
  private ImageButton deviceSelectButton;
  private ImageButton versionInfoButton;
  private ImageButton inputEditButton;
  private ImageButton resetButton;
  RadioGroup videoModeGroup;
  RadioGroup connectGroup;
  private AspectLayout videoModeLayout;
  private AspectLayout connectLayout;
  private String avrIpAddress;
  private String bdpIpAddress;
  /**
   * Live link addresses from DeviceController, refreshed only outside remote mode; null when the
   * link is not ready.
   */
  private String avrSavedIp = null;
  private String bdpSavedIp = null;
  /**
   * Read by wakeUp from SelectMode, or from SelectModeDemo in remote mode; 0 when unset.
   */
  private int selectMode;
  private SharedPreferences ipPrefs;
  private SharedPreferences modePrefs;
  /**
   * Button resource ids that SettingRadioListener compares with the checked id to tell OFF from
   * ON.
   */
  int modeOffRadioId;
  int modeOnRadioId;
  int onRadioId;
  private int offRadioId;
  /**
   * One listener serves both groups and tells them apart by the group it receives.
   */
  private RadioGroup.OnCheckedChangeListener checkedListener = new SettingRadioListener(this);

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentWithTitle(R.layout.setting, "SETTING");
    setStateDisplay(0);
    getTitleTextView().setText(R.string.setting_title);
    this.deviceSelectButton = ((ImageButton)findViewById(R.id.setting_device_btn));
    this.versionInfoButton = ((ImageButton)findViewById(R.id.setting_version_btn));
    this.inputEditButton = ((ImageButton)findViewById(R.id.setting_edit_btn));
    this.resetButton = ((ImageButton)findViewById(R.id.setting_reset_btn));
    // Both groups come from layouts that reuse the ids group_radiobutton and group_radio_no1/no2,
    // so each lookup is scoped to its parent layout first.
    this.videoModeGroup = ((RadioGroup)findViewById(R.id.setting_video_switch_radiogroup_layout).findViewById(R.id.group_radiobutton));
    RadioButton localRadioButton1 = (RadioButton)this.videoModeGroup.findViewById(R.id.group_radio_no1);
    localRadioButton1.setText(R.string.common_off);
    localRadioButton1.setTextColor(Color.rgb(190, 190, 190));
    this.modeOffRadioId = R.id.group_radio_no1;
    RadioButton localRadioButton2 = (RadioButton)this.videoModeGroup.findViewById(R.id.group_radio_no2);
    localRadioButton2.setText(R.string.common_on);
    localRadioButton2.setTextColor(Color.rgb(190, 190, 190));
    this.modeOnRadioId = R.id.group_radio_no2;
    this.videoModeGroup.setOnCheckedChangeListener(this.checkedListener);
    this.connectGroup = ((RadioGroup)findViewById(R.id.setting_connect_radiogroup_layout).findViewById(R.id.group_radiobutton));
    ((RadioButton)this.connectGroup.findViewById(R.id.group_radio_no1)).setText("ON");
    this.onRadioId = R.id.group_radio_no1;
    ((RadioButton)this.connectGroup.findViewById(R.id.group_radio_no2)).setText("OFF");
    this.offRadioId = R.id.group_radio_no2;
    this.connectGroup.setOnCheckedChangeListener(this.checkedListener);
    this.videoModeLayout = ((AspectLayout)findViewById(R.id.setting_video_switch_radiogroup_layout));
    this.connectLayout = ((AspectLayout)findViewById(R.id.setting_input_edit_layout));
    this.deviceSelectButton.setOnClickListener(this);
    this.versionInfoButton.setOnClickListener(this);
    this.inputEditButton.setOnClickListener(this);
    this.resetButton.setOnClickListener(this);
  }

  @Override
  protected final boolean onBackNavigate()
  {
    // Always returns true, so back is consumed even when navigation is disabled or displayMode
    // matches neither case.
    if (this.navigationEnabled)
      if (this.bdpMode)
      {
        setTransitionType(3);
        switch (displayMode)
        {
        case 0:
          startActivityClearTopAndFinish(BdpPlayActivity.class);
          break;
        case 1:
          startActivityClearTopAndFinish(BdpMenuActivity.class);
          break;
        default:
          break; 
        }
      }
      else
      {
        setTransitionType(3);
        switch (this.selectMode)
        {
        case 1:
          // The pending portal request is consumed once; the following back press just finishes.
          if (portalPending)
          {
            portalPending = false;
            startActivityClearTopAndFinish(PortalActivity.class);
            break;
          }
          finishWithTransition();
          break;
        default:
          finishWithTransition();
        }
      }
    return true;
  }

  @Override
  public void onResume()
  {
    super.onResume();
    wakeUp();
    int choiceViewId;
    // The connect group mirrors remote mode: ON when remote, OFF otherwise.
    if (DeviceController.getInstance().isRemoteMode())
      choiceViewId = this.onRadioId;
    else
      choiceViewId = this.offRadioId;
    // Detaching the listener keeps this programmatic check from reopening DeviceSelectActivity and
    // toggling remote mode through SettingRadioListener.
    this.connectGroup.setOnCheckedChangeListener(null);
    this.connectGroup.check(choiceViewId);
    this.connectGroup.setOnCheckedChangeListener(this.checkedListener);
    updateRadioColors(this.connectGroup, choiceViewId);
  }

  @Override
  public void onClick(View view)
  {
    if (view == this.deviceSelectButton)
    {
      setTransitionType(4);
      startActivityWithTransition(DeviceSelectActivity.class);
    }
    else if (view == this.versionInfoButton)
    {
      setTransitionType(4);
      startActivityWithTransition(VersionInfoActivity.class);
    }
    else if (view == this.inputEditButton)
    {
      setTransitionType(4);
      startActivityWithTransition(InputEditActivity.class);
    }
    else if (view == this.resetButton)
    {
      // OK sits on the negative button and clears the input data; Cancel sits on the positive
      // button and only closes the dialog.
      AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
      localBuilder.setMessage(R.string.common_confirm_initialization);
      localBuilder.setNegativeButton(R.string.common_ok, new ClearInputDataListener(this));
      localBuilder.setPositiveButton(R.string.common_cancel, new DismissDialogListener(this));
      localBuilder.show();
    }
    else
    {
      super.onClick(view);
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // 4 is KeyEvent.KEYCODE_BACK. Outside BDP mode, with navigation enabled, this defers to
    // onBackNavigate, and the key is consumed in every branch.
    if (keyCode == 4)
    {
      if (this.navigationEnabled)
        if (this.bdpMode)
        {
          setTransitionType(3);
          switch (displayMode)
          {
          case 0:
            startActivityClearTopAndFinish(BdpPlayActivity.class);
            break;
          case 1:
            startActivityClearTopAndFinish(BdpMenuActivity.class);
            break;
          default:
            break; 
          }
        } else {
            return onBackNavigate();
        }
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public final void handleConnectMessage(Message message)
  {
    // Message 10 carries a Point whose y picks the video group button, 0 for OFF and 2 for ON, the
    // same values SettingRadioListener sends; other values are ignored.
    if (message.what == 10)
    {
      int newSelectedId;
      switch (((Point)message.obj).y)
      {
      case 0:
        newSelectedId = this.modeOffRadioId;
        break;
      case 2:
        newSelectedId = this.modeOnRadioId;
        break;
      default:
        return;
      }
      // Detached so that reflecting the received value does not send it back with sendSsaSet.
      this.videoModeGroup.setOnCheckedChangeListener(null);
      this.videoModeGroup.check(newSelectedId);
      this.videoModeGroup.setOnCheckedChangeListener(this.checkedListener);
      updateRadioColors(this.videoModeGroup, newSelectedId);
    }
    else
    {
      super.handleConnectMessage(message);
    }
  }

  /**
   * Makes the next back navigation in select mode 1, outside BDP mode with navigation enabled,
   * open PortalActivity instead of finishing.
   */
  public static void onDone()
  {
    portalPending = true;
  }

  // Lets the radio listener apply the forward screen transition.
  static void setForwardTransition()
  {
    setTransitionType(4);
  }

  /**
   * Recomputes navigationEnabled, layoutsVisible and bdpMode, then applies them; onResume and
   * SettingRadioListener both call it, the latter after switching remote mode.
   */
  public final void wakeUp()
  {
    // Mode 0 is Context.MODE_PRIVATE; this is the same CONNECTINFO file that disconnect edits.
    this.modePrefs = getSharedPreferences("CONNECTINFO", 0);
    if (!DeviceController.getInstance().isRemoteMode())
      this.selectMode = this.modePrefs.getInt("SelectMode", 0);
    else
      this.selectMode = this.modePrefs.getInt("SelectModeDemo", 0);
    if (!DeviceController.getInstance().isRemoteMode())
      switch (this.selectMode)
      {
      // Outside remote mode, mode 1 needs link 1, and mode 2 needs link 0 and never shows the
      // layouts. Mode 3 needs link 1 for the layouts and both links for navigation, so with only
      // link 1 up the layouts show but back is inert.
      case 1:
        if (DeviceController.getInstance().isLinkReady(1))
        {
          this.navigationEnabled = true;
          this.layoutsVisible = true;
        }
        else
        {
          this.navigationEnabled = false;
          this.layoutsVisible = false;
        }
        this.bdpMode = false;
        break;
      case 2:
        if (DeviceController.getInstance().isLinkReady(0))
        {
          this.navigationEnabled = true;
          this.layoutsVisible = false;
        }
        else
        {
          this.navigationEnabled = false;
          this.layoutsVisible = false;
        }
        this.bdpMode = true;
        break;
      case 3:
        if (DeviceController.getInstance().isLinkReady(1))
        {
          if (DeviceController.getInstance().isLinkReady(0))
          {
            this.navigationEnabled = true;
            this.layoutsVisible = true;
          }
          else
          {
            this.layoutsVisible = true;
            this.navigationEnabled = false;
          }
        }
        else
        {
          this.navigationEnabled = false;
          this.layoutsVisible = false;
        }
        this.bdpMode = false;
        break;
      // Mode 0 and unknown values disable everything.
      case 0:
      default:
        this.navigationEnabled = false;
        this.layoutsVisible = false;
        this.bdpMode = false;
        break;
      }
    else
      switch (this.selectMode)
      {
      // In remote mode links are ignored: modes 0, 1 and 3 enable everything, and mode 2 enables
      // BDP back navigation without the layouts.
      case 0:
      case 1:
      case 3:
        this.bdpMode = false;
        this.layoutsVisible = true;
        this.navigationEnabled = true;
        break;
      case 2:
        this.bdpMode = true;
        this.layoutsVisible = false;
        this.navigationEnabled = true;
        break;
      default:
        this.navigationEnabled = false;
        this.layoutsVisible = false;
        this.bdpMode = false;
      }
    setConnectEnabled(this.navigationEnabled);
    // 8 is View.GONE and 0 is View.VISIBLE; sendSsaQuery is called only when the layouts are
    // shown.
    if (!this.layoutsVisible)
    {
      this.videoModeLayout.setVisibility(8);
      this.connectLayout.setVisibility(8);
    }
    else
    {
      this.videoModeLayout.setVisibility(0);
      this.connectLayout.setVisibility(0);
      DeviceController.getInstance().sendSsaQuery();
    }
  }

  // Highlights the checked button of a two-button group and dims the other.
  static void updateRadioColors(RadioGroup radioGroup, int selectedId)
  {
    // Only the two ids group_radio_no1 and group_radio_no2 are visited; a button that is not found
    // is skipped.
    for (int i = 0; i < 2; i++)
    {
      int buttonId;
      boolean isValid;
      switch (i)
      {
      case 0:
        buttonId = R.id.group_radio_no1;
        isValid = true;
        break;
      case 1:
        buttonId = R.id.group_radio_no2;
        isValid = true;
        break;
      default:
        buttonId = 0;
        isValid = false;
      }
      if (isValid)
      {
        RadioButton radioButton = (RadioButton)radioGroup.findViewById(buttonId);
        if (radioButton != null)
          if (selectedId == buttonId)
            radioButton.setTextColor(Color.rgb(255, 255, 255));
          else
            radioButton.setTextColor(Color.rgb(190, 190, 190));
      }
    }
  }

  @Override
  protected final void showComErrorDialog()
  {
  }

  /**
   * Blanks the AVR address, host name and MAC keys, committing each write synchronously.
   */
  private void clearAvrPrefs()
  {
    this.ipPrefs.edit().putString("AVRIPADDRESS", "").commit();
    this.ipPrefs.edit().putString("AVRSETHOSTNAME", "").commit();
    this.ipPrefs.edit().putString("AVRSETMAC", "").commit();
  }

  private void clearBdpPrefs()
  {
    this.ipPrefs.edit().putString("BDPIPADDRESS", "").commit();
    this.ipPrefs.edit().putString("BDPSETHOSTNAME", "").commit();
    this.ipPrefs.edit().putString("BDPSETMAC", "").commit();
  }

  /**
   * Outside remote mode, blanks the stored AVR or BDP entry when its link is down or its address
   * no longer matches. In remote mode, it blanks the demo entries whose DeviceSelectActivity
   * selection key starts with '0'.
   */
  public final void disconnect()
  {
    // ipPrefs is first assigned here, so the clear helpers are only usable after this line.
    this.ipPrefs= getSharedPreferences("CONNECTINFO", 0);
    if (!DeviceController.getInstance().isRemoteMode())
    {
      this.avrIpAddress = this.ipPrefs.getString("AVRIPADDRESS", "");
      this.bdpIpAddress = this.ipPrefs.getString("BDPIPADDRESS", "");
    }
    else
    {
      this.avrIpAddress = this.ipPrefs.getString("AVRDEMOIP", "");
      this.bdpIpAddress = this.ipPrefs.getString("BDPDEMOIP", "");
    }
    if (!DeviceController.getInstance().isRemoteMode())
    {
      // Link 1 pairs with the AVR keys and link 0 with the BDP keys.
      if (DeviceController.getInstance().isLinkReady(1))
        this.avrSavedIp = DeviceController.getInstance().getLinkStatus(1).address;
      else
        this.avrSavedIp = null;
      if (DeviceController.getInstance().isLinkReady(0))
        this.bdpSavedIp = DeviceController.getInstance().getLinkStatus(0).address;
      else
        this.bdpSavedIp = null;
    }
    if (!DeviceController.getInstance().isRemoteMode())
    {
      // Stored connection data is dropped unless it matches the linked address (without its first character).
      if ((this.avrSavedIp == null) || (this.avrSavedIp.equals("")))
        clearAvrPrefs();
      else if (!this.avrSavedIp.substring(1).equals(this.avrIpAddress))
        clearAvrPrefs();
      // Example: a link address 'xABC' keeps a stored 'ABC', while a null or empty link address
      // clears the entry.
      if ((this.bdpSavedIp == null) || (this.bdpSavedIp.equals("")))
        clearBdpPrefs();
      else if (!this.bdpSavedIp.substring(1).equals(this.bdpIpAddress))
        clearBdpPrefs();
    }
    else
    {
      // Only the first character of each static selection key is examined.
      if (DeviceSelectActivity.avrSelectionKey.substring(0, 1).equals("0"))
      {
        this.ipPrefs.edit().putString("AVRDEMOIP", "").commit();
        this.ipPrefs.edit().putString("AVRHOSTDEMO", "").commit();
      }
      if (DeviceSelectActivity.bdpSelectionKey.substring(0, 1).equals("0"))
      {
        this.ipPrefs.edit().putString("BDPDEMOIP", "").commit();
        this.ipPrefs.edit().putString("BDPHOSTDEMO", "").commit();
      }
    }
  }

  /**
   * On this screen the override only switches DeviceController keep-alive off.
   */
  @Override
  protected final void openPortalIfNotMode2()
  {
    DeviceController.getInstance();
    DeviceController.setKeepAlive(false);
  }
}
