/*
 * Base screen for editing one SoundSetting. launchSetting puts the setting id into the intent, and
 * onCreate looks it up and finishes at once if nothing matches. It fills the icon, label and help
 * text, and shows a video button only when the setting supplies a link the YouTube watch activity
 * can open. Subclasses add their own layout to the edit panel through setContentLayout and read
 * the setting through onDone. A prohibit listener is installed on SoundSetting between onResume
 * and onPause.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity;

/**
 * 各サウンドセッティング画面の基底Activity
 */
public abstract class SoundSettingBaseActivity extends BaseActivity
{
	private SoundSetting setting;
	private View contentView = null;
	private static final String YOUTUBE_PACKAGE = "com.google.android.youtube";
	private static final String YOUTUBE_CLASS = "com.google.android.youtube.WatchActivity";
	private SoundItemListener resultListener = new ProhibitDialogListener(this);
	/**
	 * The transition type is set before the activity starts so the animation applied afterwards
	 * uses it.
	 */
	public static void launchSetting(final BaseActivity activity, final Intent intent, final SoundSetting setting) {
		setTransitionType(-2);
		intent.putExtra("EXTRA_SETTING", setting.getId());
		activity.startActivity(intent);
		activity.applyTransitionAnimation();
	}
	/**
	 * Null if onCreate finished early because no setting matched.
	 */
	protected final SoundSetting onDone() {
		return this.setting;
	}
	@Override
	protected final boolean onBackNavigate() {
		setTransitionType(-2);
		finishWithTransition();

		return true;
	}
	protected final View wakeUp() {
		return this.contentView;
	}
	/**
	 * Needs the layout from onCreate, since the inflated view is appended to edit_panel.
	 */
	public final void setContentLayout(final int layout) {
		final ViewGroup parent = (ViewGroup) findViewById(R.id.edit_panel);

		this.contentView = getLayoutInflater().inflate(layout, null);

		parent.addView(this.contentView);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentWithTitle(R.layout.settings_sound_config, "SOUND EXPLORER");
		setStateDisplay(1);

		final Intent intent = getIntent();
		// -1 is the fallback when the extra is missing.
		final SoundSetting setting = SoundSetting.findById(intent.getIntExtra(
				"EXTRA_SETTING", -1));

		if (setting == null) {
			finish();

			return;
		}

		this.setting = setting;

		final String labelText = setting.getLabel(getResources());
		final int backgroundImage = setting.getIconOnRes();
		final int linkText = setting.getColorValue();
		// getColorValue is used as a string resource id, and 0 means there is no link.
		final CharSequence label = linkText == 0 ? null : getResources().getText(linkText);
		final String url = label == null ? null : label.toString();

		findViewById(R.id.sound_exp_info_icon).setBackgroundResource(backgroundImage);
		((TextView) findViewById(R.id.setting_label)).setText(labelText);

		if (url != null) {
			final Intent youtube = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

			youtube.setClassName(YOUTUBE_PACKAGE, YOUTUBE_CLASS);
			// The button is shown only when the explicit YouTube class resolves; otherwise it
			// keeps its layout visibility.
			if (getPackageManager().resolveActivity(youtube,
					PackageManager.MATCH_DEFAULT_ONLY) != null) {
				final View youtubeButton = findViewById(R.id.sound_exp_youtube_button);
				youtubeButton.setOnClickListener(new OpenIntentClickListener(this, youtube));
				youtubeButton.setVisibility(View.VISIBLE);
			}
		}

		final int stepText = setting.getStep();
		// The step value is a string resource id; 0 leaves the info text as the layout has it.
		if (stepText != 0) {

			((TextView)findViewById(R.id.sound_exp_info)).setText(stepText);
		}
	}
	/**
	 * Every dialog id returns the shared mode dialog.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		return SoundExpActivity.createModeDialog(this);
	}
	@Override
	protected void onPause() {
		SoundSetting.setProhibitListener(null);

		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();

		SoundSetting.setProhibitListener(this.resultListener);
	}
}
