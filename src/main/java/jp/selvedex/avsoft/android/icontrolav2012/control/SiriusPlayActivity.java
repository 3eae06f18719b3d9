/*
 * Shows the current ContentSource's play-list page: title, artist and album lines, plus an option
 * button that is visible only when the page reports more. Connection messages are passed to the
 * source's handleRecEvent. Its result selects a full refresh with page routing (1), a text-only
 * refresh (2) or back navigation (4). Leaving through back, settings or flow steps 0 to 2 calls
 * ContentSource.closeTimerRequest and drops the source, after which messages and refreshes do
 * nothing.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.base.AppLog;
import jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav2012.setting.SettingActivity;

public class SiriusPlayActivity extends BaseActivity
{
    /**
     * Taken from ContentSource.getCurrent in onCreate. While it is null, every refresh and message
     * path is skipped.
     */
    ContentSource source;

    private View.OnClickListener clickListener2 = new SiriusPlayClickListener(this);

    private View.OnTouchListener touchListener = new SiriusPlayTouchListener(this);

    Button optionButton;

    ImageView coverView;

    TouchHighlighter helper;

    ImageView logoView;

    private Button nextButton;

    private TextView artistView;

    private TextView albumView;

    private TextView titleView;

    /**
     * Screen types 0 and 99 open the message screen and type 1 the list screen; both return
     * without touching the views. Types 2 to 6 and unknown types (logged) go on to update the
     * option button and the text.
     */
    private void onDone()
    {
        if (this.source != null)
        {
            PlayListPage localSubMessage = this.source.getCurrentPage();
            if (localSubMessage != null)
            {
                switch (localSubMessage.screenType)
                {
                    case 0:
                    case 99:
                        this.setTransitionType(-2);
                        startActivityAndClose(ItemMessageActivity.class);
                        return;
                    case 1:
                        this.setTransitionType(-2);
                        startActivityAndClose(ItemListActivity.class);
                        return;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        break;
                    default:
                        AppLog.error("xyz SiriusPlay OnParseResult default");
                        break;
                }

                if (localSubMessage.hasNext)
                {
                    this.optionButton.setVisibility(View.VISIBLE);
                }
                else
                {
                    this.optionButton.setVisibility(View.INVISIBLE);
                }

                wakeUp();
            }
        }
    }

    private void wakeUp()
    {
        if (this.source != null)
        {
            PlayListPage localSubMessage = this.source.getCurrentPage();
            if (localSubMessage != null)
                for (int i = 0; (i < localSubMessage.pageCount) && (i < localSubMessage.lines.size()); i++)
                {
                    PlayListLine localPlayStateF = (PlayListLine) localSubMessage.lines.get(i);
                    if (localPlayStateF != null)
                        switch (localPlayStateF.line)
                        {
                            case 1:
                                this.titleView.setText(localPlayStateF.text);
                                break;
                            case 4:
                                this.artistView.setText(localPlayStateF.text);
                                break;
                            case 3:
                                this.albumView.setText(localPlayStateF.text);
                                break;
                        }
                }
        }
    }

    @Override
    public final void handleConnectMessage(Message message)
    {
        super.handleConnectMessage(message);
        if (this.source != null)
        {
            // Result 1 refreshes everything, 2 only the text, and 4 navigates back; any other
            // value is ignored.
            int i = this.source.handleRecEvent(message);
            if (1 == i)
                onDone();
            else if ((2 == i))
                wakeUp();
            else if (4 == i)
                onBackNavigate();
        }
    }

    @Override
    protected final boolean onBackNavigate()
    {
        boolean bool;
        // The input-selection screen is started clearing the task top before the source is closed.
        // True is returned with or without a source.
        setTransitionType(5);
        startActivityClearTopAndFinish(InputSelActivity.class);
        if (this.source != null)
        {
            ContentSource.closeTimerRequest();
            this.source = null;
            bool = true;
        }
        else
        {
            bool = true;
        }
        return bool;
    }

    @Override
    protected final void onFlowStep(int step)
    {
        // Flow steps do nothing once the source has already been dropped.
        if (this.source != null)
        {
            switch (step)
            {
                default:
                    break;
                case 0:
                case 1:
                case 2:
                    ContentSource.closeTimerRequest();
                    this.source = null;
                    finish();
                    break;
            }
        }
    }

    @Override
    protected final boolean openSettings()
    {
        boolean bool;
        // Same as back navigation but opens the settings screen; it also always returns true.
        setTransitionType(3);
        startActivityAndClose(SettingActivity.class);
        if (this.source != null)
        {
            ContentSource.closeTimerRequest();
            this.source = null;
            bool = true;
        }
        else
        {
            bool = true;
        }
        return bool;
    }

    @Override
    protected final boolean isBackHandled()
    {
        // Back is always reported as handled here.
        return true;
    }

    @Override
    public void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        this.source = ContentSource.getCurrent();
        String str;
        // With no current source the title reads "No Input".
        if (this.source == null)
            str = "No Input";
        else
            str = this.source.getName();
        setContentWithTitle(R.layout.item_sirius_play, str);
        setStateDisplay(3);
        this.optionButton = ((Button) findViewById(R.id.option));
        this.nextButton = ((Button) findViewById(R.id.next));
        this.optionButton.setOnTouchListener(this.touchListener);
        this.optionButton.setOnClickListener(this.clickListener2);
        this.nextButton.setOnTouchListener(this.touchListener);
        this.nextButton.setOnClickListener(this.clickListener2);
        // Stays hidden until onDone finds a page with hasNext set.
        this.optionButton.setVisibility(View.INVISIBLE);
        // textView1 holds the artist, textView3 the album and songTextView the title, as wakeUp
        // fills them.
        this.artistView = (TextView)findViewById(R.id.textView1);
        this.albumView = (TextView)findViewById(R.id.textView3);
        this.titleView = ((TextView)findViewById(R.id.songTextView));
        // Horizontal scrolling stops wrapping, and the END ellipsis cuts long text to one line
        // ending in an ellipsis.
        this.artistView.setHorizontallyScrolling(true);
        this.albumView.setHorizontallyScrolling(true);
        this.titleView.setHorizontallyScrolling(true);
        this.artistView.setEllipsize(TextUtils.TruncateAt.END);
        this.albumView.setEllipsize(TextUtils.TruncateAt.END);
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);

        this.coverView = ((ImageView) findViewById(R.id.coverImageView));
        this.logoView = ((ImageView) findViewById(R.id.sourceIconView));
        this.helper = new TouchHighlighter();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Redraws from the current page on every resume, which may also route to another screen,
        // then calls onStopped on the source if it is still set.
        onDone();

        if( source != null )
            source.onStopped();
    }
}
