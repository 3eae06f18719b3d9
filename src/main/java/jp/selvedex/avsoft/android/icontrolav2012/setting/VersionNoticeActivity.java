/*
 * Notice screen that fills its first text view from the notice.txt asset on creation. When message
 * 28 arrives, two flag characters in the DisplayInfo subtitle decide whether the second and third
 * views load their own assets or disappear. onResume calls requestMute on Zone.fromId(1) while
 * link 1 is ready, and both back paths finish through finishWithTransition with transition type 5.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import java.io.InputStream;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;
import jp.selvedex.avsoft.android.icontrolav2012.core.DisplayInfo;
import jp.selvedex.avsoft.android.icontrolav2012.core.Zone;

import org.apache.http.util.EncodingUtils;

public class VersionNoticeActivity extends BaseActivity
{
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentWithTitle(R.layout.version_notice, "Notice");
    setStateDisplay(0);
    ((TextView)findViewById(R.id.version_notice_text_1)).setText(readAssetText("notice.txt"));
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    if (DeviceController.getInstance().isLinkReady(1))
    {
      Zone avrZone = Zone.fromId(1);
      avrZone.requestMute();
    }
  }

  private String readAssetText(String fileName)
  {
    String content = "";
    InputStream is = null;
    try
    {
      is = getResources().getAssets().open(fileName);
      // available() sizes the buffer, one read fills it, and the bytes are decoded as UTF-8.
      int length = is.available();
      byte[] buffer = new byte[length];
      is.read(buffer);
      content = EncodingUtils.getString(buffer, "UTF-8");
    }
    catch (Exception e)
    {
      // Any failure is only printed; content stays empty, so the view shows blank text.
      e.printStackTrace();
    }
    finally
    {
      // Closing happens in finally, whether or not reading succeeded.
      if (is != null)
      {
        try
        {
          is.close();
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    }
    return content;
  }

  @Override
  public final void handleConnectMessage(Message message)
  {
    // Only code 28 is handled; other messages are not passed to the base class.
    switch (message.what)
    {
    case 28:
      DisplayInfo displayState = (DisplayInfo)message.obj;
      String subTitle = displayState.subtitle;
      TextView noticeView2 = (TextView)findViewById(R.id.version_notice_text_2);
      // Character 40 controls the second view and character 41 the third: '1' loads and shows the
      // asset, and anything else sets View.GONE (8).
      if (subTitle.charAt(40) == '1')
      {
        noticeView2.setText(readAssetText("notice_siriusxm.txt"));
        noticeView2.setVisibility(0);
      }
      else
      {
        noticeView2.setVisibility(8);
      }
      TextView noticeView3 = (TextView)findViewById(R.id.version_notice_text_3);
      if (subTitle.charAt(41) == '1')
      {
        noticeView3.setText(readAssetText("notice_pandora.txt"));
        noticeView3.setVisibility(0);
      }
      else
      {
        noticeView3.setVisibility(8);
      }
    }
  }

  @Override
  protected final boolean onBackNavigate()
  {
    finishWithTransition();
    return true;
  }

  @Override
  protected final boolean isBackHandled()
  {
    finishWithTransition();
    return true;
  }

  @Override
  public final void finishWithTransition()
  {
    // Setting type 5 here makes every exit from this screen, including both back paths, use it.
    setTransitionType(5);
    super.finishWithTransition();
  }

  @Override
  protected final void openPortalIfNotMode2()
  {
    DeviceController.getInstance();
    DeviceController.setKeepAlive(false);
  }
}
