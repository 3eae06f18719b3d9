/*
 * Shows a waiting, message or screen panel for the content source named by the intent extra
 * "InputSelItem". Each resume refreshes that source and posts a 5-second task. The source's
 * handleRecEvent result drives the screen: 1 means a page is ready, so the screen either picks a
 * panel and sets the buttons or moves on to the list or the source's activity. 2 redraws the
 * message lines and 4 disconnects. Pausing drops the source reference, so a later resume neither
 * refreshes nor posts the task.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2012.R;

public class ItemMessageActivity extends ItemBaseActivity {
	/**
	 * Built lazily on the first showMessages call and reused afterwards.
	 */
	private TextView[] messageViews;

	private ContentSource currentItem2;

	private Handler handler;

	private boolean isBackEnabled = false;

	private Runnable timeoutTask = new ItemMessageRunnable(this);

	private void showMessages(PlayListPage page) {
		if (messageViews == null) {
			messageViews = new TextView[] {
					(TextView) findViewById(R.id.screenMessage1),
					(TextView) findViewById(R.id.screenMessage2),
					(TextView) findViewById(R.id.screenMessage3),
					(TextView) findViewById(R.id.screenMessage4),
					(TextView) findViewById(R.id.screenMessage5),
					(TextView) findViewById(R.id.screenMessage6),
					(TextView) findViewById(R.id.screenMessage7),
					(TextView) findViewById(R.id.screenMessage8), };
			int i = 0;
			while (i < messageViews.length) {
				messageViews[i].setHorizontallyScrolling(true);
				messageViews[i].setEllipsize(TextUtils.TruncateAt.END);
				i++;
			}
		}
		int i = 0;
		// At most pageCount lines are shown. A line number 1–8 writes to view line - 1, and other
		// line numbers are skipped.
		while (i < page.pageCount && i < page.lines.size()) {
			PlayListLine line = (PlayListLine) page.lines.get(i);
			if (line != null && line.line > 0 && line.line <= messageViews.length) {
				messageViews[line.line - 1].setText(line.text);
			}
			i++;
		}
	}

	/**
	 * 3 shows the waiting panel, 1 the message panel and 2 the screen panel; any other value hides
	 * all three.
	 */
	private void showPanel(int index) {
		View titlePanel = findViewById(R.id.waitingPanel);
		if (3 == index) {
			titlePanel.setVisibility(View.VISIBLE);
		} else {
			titlePanel.setVisibility(View.INVISIBLE);
		}
		View messagePanel = findViewById(R.id.messagePanel);
		if (1 == index) {
			messagePanel.setVisibility(View.VISIBLE);
		} else {
			messagePanel.setVisibility(View.INVISIBLE);
		}
		View screenPanel = findViewById(R.id.screenPanel);
		if (2 == index) {
			screenPanel.setVisibility(View.VISIBLE);
		} else {
			screenPanel.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public final void handleConnectMessage(Message msg) {
		super.handleConnectMessage(msg);
		if (currentItem2 != null)
			switch (currentItem2.handleRecEvent(msg)) {
			case 1:
				// The first ready page cancels the pending task.
				if (handler != null) {
					handler.removeCallbacks(timeoutTask);
					handler = null;
				}
				ContentSource item = currentItem2;
				PlayListPage page = item.getCurrentPage();
				if (page != null) {
					setTransitionType(-2);
					int viewType = 3;
					// Screen type 1 moves to the list screen, 99 uses the screen panel and 0 the
					// message panel. Any other type opens the source's own activity.
					switch (page.screenType) {
					case 1:
						startActivityAndClose(ItemListActivity.class);
						return;
					case 99:
						viewType = 2;
						break;
					case 0:
						viewType = 1;
						showMessages(page);
						break;
					default:
						startActivityAndClose(item.getActivityClass());
						return;
					}
					showPanel(viewType);
					if (page.wrapped) {
						setButtonVisibility(0, View.VISIBLE);
					} else {
						setButtonVisibility(0, View.INVISIBLE);
					}
					// 26 means no source, matching getCurrentCode in the base class.
					int code = currentItem2 == null ? 26
							: currentItem2.getCode();
					// Reset (index 1) needs code 17 and a next page; eq (index 2) needs code 26
					// and a screen type other than 99.
					if (code == 17 && page.hasNext) {
						setButtonVisibility(1, View.VISIBLE);
					} else {
						setButtonVisibility(1, View.INVISIBLE);
					}
					if (code == 26 && page.screenType != 99) {
						setButtonVisibility(2, View.VISIBLE);
					} else {
						setButtonVisibility(2, View.INVISIBLE);
					}
					// Kept for isBackHandled, so back follows the last page's wrapped flag.
					isBackEnabled = page.wrapped;
				}
				break;
			case 2:
				PlayListPage page1 = currentItem2.getCurrentPage();
				if (page1 != null) {
					showMessages(page1);
				}
				break;
			case 4:
				disconnect();
			}
	}

	@Override
	protected final void onFlowStep(int step) {
		// Steps 0–2 act only while a source is held: they cancel the task, send the close-timer
		// request and release the source before finishing.
		if (currentItem2 != null) {
			switch (step) {
			case 0:
			case 1:
			case 2:
				if (handler != null) {
					handler.removeCallbacks(timeoutTask);
					handler = null;
				}
				ContentSource.closeTimerRequest();
				currentItem2 = null;
				finish();
			default:
				return;
			}
		}
	}

	@Override
	protected final boolean isBackHandled() {
		if (isBackEnabled && currentItem2 != null) {
			currentItem2.onFirstAction();
		} else {
			disconnect();
		}
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.v("pioneer", "ItemMessageActivity.onCreate()");
		setContentLayout(R.layout.contents_message_tab);
		setStateDisplay(3);
		Intent intent = getIntent();
		// A missing extra gives -1. If no source matches, the title reads "No Input" and no button
		// listeners are set.
		int code = intent.getIntExtra("InputSelItem", -1);
		currentItem2 = ContentSource.findByCode(code);
		if (currentItem2 != null) {
			getTitleTextView().setText(currentItem2.getName());
			ContentSource item = currentItem2;
			setButtonListener(0, new ItemMessageFirstActionClickListener(this, item));
			setButtonListener(1, new ItemMessageRefreshClickListener(this, item));
			setButtonListener(2, new ItemMessageRefreshClickListener2(this, item));
		} else {
			getTitleTextView().setText("No Input");
		}
		// The waiting panel shows until the first ready page picks another one.
		showPanel(3);
	}

	@Override
	public void onDestroy() {
		Log.v("pioneer", "ItemMessageActivity.onDestroy()");
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Cancels the task and drops the source, so its messages are no longer handled and
		// onResume skips the refresh.
		if (currentItem2 != null) {
			if (handler != null) {
				handler.removeCallbacks(timeoutTask);
				handler = null;
			}
			ContentSource.closeTimerRequest();
			currentItem2 = null;
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (currentItem2 != null) {
			currentItem2.refresh();
			handler = new Handler();
			handler.postDelayed(timeoutTask, 5000L);
		}
	}
}
