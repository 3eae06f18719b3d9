/*
 * Version info screen whose back_btn opens VersionNoticeActivity with transition type 4; other
 * clicks fall through to BaseActivity.onClick.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity;

public class VersionInfoActivity extends BaseActivity
{
  private ImageButton backButton;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentWithTitle(R.layout.version_info, "Version Info");
    setStateDisplay(0);
    getTitleTextView().setText(R.string.version_info_title);
    // Titles of 18 or more characters are shrunk to text size 15.
    if (getTitleTextView().getText().toString().length() >= 18)
      getTitleTextView().setTextSize(15.0F);
    this.backButton = ((ImageButton)findViewById(R.id.back_btn));
    this.backButton.setOnClickListener(this);
  }

  @Override
  public void onClick(View view)
  {
    if (view == this.backButton)
    {
      setTransitionType(4);
      startActivityWithTransition(VersionNoticeActivity.class);
    }
    else
    {
      super.onClick(view);
    }
  }

  /**
   * Empty override, so showComErrorDialog shows nothing on this screen.
   */
  @Override
  protected final void showComErrorDialog()
  {
  }
}
