/*
 * Shows the currently playing item: title, album and artist text, an elapsed-time counter, a
 * status indicator and a set of control buttons whose touch listeners depend on the play mode and
 * on the source's code. Connection messages go through applyMessage with resultHandler, and the
 * overridden item callbacks react to what it reports. onItemStateChanged turns the group's
 * pageCount into playState, or leaves this screen, and starts the progress timer. updateProgress
 * then advances seekPosition while playState is 1, and time labels from onEntryChanged resync it.
 * onResume clears the text and arms needsRefresh, so the next onCurrentItemChanged starts the
 * button animations once; onStop resets them.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.base.AnimationGroup;
import jp.selvedex.avsoft.android.icontrolav2012.base.AppLog;
import jp.selvedex.avsoft.android.icontrolav2012.base.RepeatingTask;
import jp.selvedex.avsoft.android.icontrolav2012.base.ViewRef;

public class ItemPlayActivity extends ItemBaseActivity
{
    /**
     * Order matters: onEntryChanged fills these views first to last, and onCreate binds textView1
     * to the title, textView2 to the album and textView3 to the artist.
     */
    private static final int[] textViewIds = { R.id.textView1, R.id.textView2, R.id.textView3 };

    // Button animation groups, started when the current item is first shown and reset on stop
    private AnimationGroup[] controlButtons =
    {
         new AnimationGroup(this, R.anim.itemplay_openning_0,     createButtonAction(R.id.go_first)),
         new AnimationGroup(this, R.anim.itemplay_openning_1,     new ViewRef[]{createButtonAction(R.id.go_rev),
                                                                 createButtonAction(R.id.go_fwd), } ),
         new AnimationGroup(this, R.anim.itemplay_openning_2,     new ViewRef[]{createButtonAction(R.id.pause),
                                                                 new ItemPlayStateLevelHandler(this),}),
         new AnimationGroup(this, R.anim.itemplay_openning_3,     new ViewRef[]{createButtonAction(R.id.background),
                                                                  createButtonAction(R.id.inc_play),} ),
         new AnimationGroup(this, R.anim.itemplay_openning_4,     createButtonAction(R.id.dec_play)),
    };

    /**
     * Called from both onPause and onResume, so text from an earlier visit is never shown when the
     * screen comes back.
     */
    final void onDone()
    {
        titleView.setText(null);
        albumView.setText(null);
        artistView.setText(null);
        timeView.setText(null);
    }

    /**
     * Each tick of this timer is counted as one second by updateProgress, which adds 1 to
     * seekPosition and shows it as m:ss.
     */
    RepeatingTask progressTimer = new RepeatingTask(1000, new ItemPlayDeferredRunnable(this));

    /**
     * Elapsed seconds for the current item. onEntryChanged overwrites it only when a reported time
     * differs from it by 2 seconds or more.
     */
    int seekPosition = 0;
    /**
     * Set from pageCount in onItemStateChanged: 2 gives 1, 3 gives 0, 4 gives 2, 5 gives 3 and 6
     * gives 4. Only 1 makes the counter advance.
     */
    int playState;

    @Override
    public final void handleConnectMessage(Message paramMessage)
    {
        // The base class handles the message first; then its what and obj are applied to
        // resultHandler.
        super.handleConnectMessage(paramMessage);
        applyMessage(this.resultHandler, paramMessage.what, paramMessage.obj);
    }

    // Parses "m:ss" into seconds; returns -1 when the text cannot be parsed
    private static int parseTime(String paramString)
    {
        int i2 = -1;
        if (paramString != null)
        {
            // Surrounding spaces are trimmed, so " 3:07 " parses to 3*60+7 = 187. A null string
            // leaves i2 at -1.
            paramString = paramString.trim();
            int n = paramString.indexOf(':');
            if (-1 == n)
                return i2;
            try
            {
                int j = Integer.valueOf(paramString.substring(0, n));
                // Everything after the first colon must be a single integer, so "1:02:03" fails
                // here and the method returns -1.
                int k = Integer.valueOf(paramString.substring(n + 1));
                int m = j * 60;
                i2 = k + m;
            }
            catch (NumberFormatException localNumberFormatException)
            {
                i2 = -1;
                return i2;
            }
        }
        return i2;
    }
    
    /**
     * Sets the title text, the indicator level and every button listener from the source and the
     * play mode. Called whenever the state, the current item or the mode changes.
     */
    private void updateDisplay(ContentSource paramIconKenzan, int paramPlayMode)
    {
        ItemPlayStateButton btnPause = null;

        String str;
        // Mode 1 titles the screen "AirPlay" and mode 2 "DMR"; any other mode uses the source's
        // name.
        switch( paramPlayMode )
        {
            case 1:
                str = "AirPlay";
                break;
            case 2:
                str = "DMR";
                break;
            default:
                str = paramIconKenzan.getName();
                break;
        } 

        this.statusIndicator.setVisibility(View.VISIBLE);
        
        // States 0 and 4 choose between levels 0 and 2; all other states choose between 1 and 3.
        // The higher level is used when the code is 0x11 or the mode is not 0. Example: state 1,
        // code 0x11, mode 0 gives level 3.
        if( playState == 0 || 4 == playState )
            this.statusIndicator.getBackground().setLevel((paramIconKenzan.getCode() != 0x11 && paramPlayMode == 0) ? 0 : 2);
        else
            this.statusIndicator.getBackground().setLevel((paramIconKenzan.getCode() != 0x11 && paramPlayMode == 0) ? 1 : 3);
                                      
        TextView txtName = this.getTitleTextView();
        txtName.setText(str);

        findViewById(R.id.inc_play).setOnTouchListener(new ItemPlayToggleOnButton(this, this));
        findViewById(R.id.dec_play).setOnTouchListener(new ItemPlayToggleOffButton(this, this));
        
        int k = R.id.go_first;
        // In mode 2 this and most of the listeners below are null, which removes touch handling
        // from those buttons.
        View.OnTouchListener lt1 = (paramPlayMode == 2) ? null: new ItemPlayFirstButton(this, this, paramIconKenzan);
        findViewById(k).setOnTouchListener(lt1);

    int j = R.id.pause;
    View.OnTouchListener localOnTouchListener9  = (paramPlayMode == 2) ? null : new ItemPlayToggleBButton(this, this, paramIconKenzan);
    findViewById(j).setOnTouchListener(localOnTouchListener9);   
        
    int i2 = R.id.go_rev;
    int i0;
    // i0 is 1 when the code is 0x11 or the mode is 1. Then go_rev gets no listener, while go_fwd
    // and background get one. When i0 is 0 it is the other way round. In mode 2 none of the three
    // get one.
    if ((paramIconKenzan.getCode() != 0x11) && (paramPlayMode != 1))
        i0 = 0;
    else
        i0 = 1;
    
    View.OnTouchListener localOnTouchListener5 = ((paramPlayMode == 2) || (i0 != 0)) ? null : new ItemPlayBackButton(this, this, paramIconKenzan);
    findViewById(i2).setOnTouchListener(localOnTouchListener5);
    
    int i3 = R.id.go_fwd;
    View.OnTouchListener localOnTouchListener6 = ((paramPlayMode == 2) || (i0 == 0)) ? null : new ItemPlayTimeStatusButton(this, this, paramIconKenzan);
    findViewById(i3).setOnTouchListener(localOnTouchListener6);   
      
    View.OnTouchListener localOnTouchListener8 = ((paramPlayMode == 2) || (i0 == 0)) ? null : new ItemPlayTimeStatusButton2(this, this, paramIconKenzan);
    findViewById(R.id.background).setOnTouchListener(localOnTouchListener8);

    int i4 = R.id.stop;
    // btnPause is null, so in mode 2 the stop button's listener is cleared like the others.
    View.OnTouchListener localOnTouchListener7 = (paramPlayMode == 2) ? btnPause : new ItemPlayStateButton(this, this, paramIconKenzan);
    findViewById(i4).setOnTouchListener(localOnTouchListener7);      

        
    // Slot 0 always gets the first-action listener. Slot 1 is set only for code 0x11 in mode 0 and
    // is not cleared otherwise.
    setButtonListener(0, new ItemPlayFirstActionClickListener(this, paramIconKenzan));
        
    if (paramIconKenzan.getCode() == 0x11 && paramPlayMode == 0)
        setButtonListener(1, new ItemPlaySend10IpClickListener(this, paramIconKenzan));
   }

    // Advances the elapsed time once per timer tick; returns false when the timer is not needed
    static boolean updateProgress(ItemPlayActivity activity)
    {
        // In state 1 the counter goes 124 to 125, shown as "2:05", and every tenth second (130,
        // 140, …) the product status dialog is refreshed. States 2 and 3 blank the time but keep
        // running; any other state returns false.
        boolean running = true;
        switch (activity.playState)
        {
        case 1:
        {
            activity.seekPosition++;
            if (activity.seekPosition % 10 == 0)
                activity.updateProductStatusDialog();
            int minutes = activity.seekPosition / 60;
            int seconds = activity.seekPosition % 60;
            String str = String.format("%d:%02d", Integer.valueOf(minutes), Integer.valueOf(seconds));
            activity.timeView.setText(str);
            break;
        }
        case 2:
        case 3:
            activity.timeView.setText(null);
            break;
        default:
            running = false;
            break;
        }
        return running;
    }
    
   /**
    * Each button ViewRef is an ItemPlayLevelHandler bound to the given view id.
    */
   private ViewRef createButtonAction(int paramInt)
   {
       return new ItemPlayLevelHandler(this, paramInt);
   }

 
   @Override    
   protected final void onItemStateChanged(ItemGroup paramItemGroup)
  {
      // Buttons are updated before the page switch. Pages 0, 99 and 1 close this screen and return
      // without refreshing the display. An unknown page is logged and still refreshes it.
      this.updateButtons(paramItemGroup);
      switch (paramItemGroup.pageCount)
      {
          default:
              AppLog.error("xyz ItemPlayActivity OnParseResult default");
              break;
          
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
          {
              this.playState = 1;
              this.progressTimer.postStart();
              break;
          }

          case 3:
          {
              // States 0 and 4 do not start the timer, and updateProgress returns false for them.
              this.playState = 0;
              break;
          }

          case 4:
          {
              this.playState = 2;
              this.progressTimer.postStart();
              break;
          }

          case 5:
          {
                this.playState = 3;
                this.progressTimer.postStart();
                break;
            }

          case 6:
          {
                    this.playState = 4;
                    break;
            }

      }
      ContentSource localIconKenzan = this.getIconView();
      if (localIconKenzan != null)
      {
          // getMessageText supplies the play mode that updateDisplay branches on.
          int nPalyMode = this.getMessageText();
          this.updateDisplay(localIconKenzan, nPalyMode);
      }
  }

    @Override
    protected final void onEntryChanged(ItemGroup paramItemGroup, int paramInt, boolean paramBoolean)
    {
        ItemEntry localDisplayEntryF = paramItemGroup.getEntry(paramInt);
        // Pages 0, 1 and 99 are the ones that leave this screen in onItemStateChanged, so their
        // entries are ignored.
        switch (paramItemGroup.pageCount)
        {
        case 0:
        case 1:
        case 99:
            break;
        default:
            switch (localDisplayEntryF.getIconResId())
            {
            default:
            	break;
            case 20:
            case 21:
            case 22:
            case 32:
            	{
            	    // The label goes into the first of the three views that is still empty. Once
            	    // all three hold text, further labels are dropped until onListChanged clears
            	    // them.
            	    String str = localDisplayEntryF.getLabel();
            	    if (str != null)
            	    {
            	        for (int i = 0; i < textViewIds.length; i++)
            	        {
            	            TextView localTextView = (TextView)findViewById(textViewIds[i]);
            	            if ((localTextView.getText() != null) && (localTextView.getText().length() != 0))
            	                continue;
            	            localTextView.setText(str);
            	            break;
            	        }
            	    }
            	    break;
            	}
            case 23:
                {
                    int j = parseTime(localDisplayEntryF.getLabel());
                    if (j >= 0)
                    {
                        int k = j - this.seekPosition;
                        // Squaring tests |k| >= 2 without Math.abs. With the counter at 100,
                        // "1:41" (101) keeps 100, but "1:43" (103) resets it to 103. The timer is
                        // restarted whenever the label parses, whether or not it was resynced.
                        if (k * k >= 4)
                            this.seekPosition = j;
                        this.progressTimer.postStart();
                    }
                    break;
                }
            }
            break;
        }
    }

    @Override
    protected final void onListChanged(ItemGroup paramItemGroup, boolean paramBoolean)
    {
        // Clearing all three views lets the next labels from onEntryChanged fill them again from
        // textView1.
        for (int i = 0; i < textViewIds.length; i++)
        {
            ((TextView)findViewById(textViewIds[i])).setText(null);
        }
    }

    @Override
    protected final void onCurrentItemChanged(ContentSource paramIconKenzan)
    {
        if (paramIconKenzan != null)
        {
            int nPalyMode = this.getMessageText();
            this.updateDisplay(paramIconKenzan, nPalyMode);
            
            // needsRefresh is armed in onResume, so the button animations start once per resume,
            // on the first non-null item.
            if (this.needsRefresh)
            {
                this.needsRefresh = false;
                for (int i = 0; i < this.controlButtons.length; i++)
                    this.controlButtons[i].start();
            }
        }
    }
    
    @Override
    protected final void onModeChanged(int nMode)
    {
        ContentSource localIconKenzan = this.getIconView();
        // Uses the mode passed in rather than getMessageText.
        if (localIconKenzan != null)
            this.updateDisplay(localIconKenzan, nMode);
    }
    
    @Override
    protected final void onFlowStep(int paramInt)
    {
        switch (paramInt)
        {
        default:
            break;
        // Flow steps 0 to 2 end this activity; other steps are ignored.
        case 0:
        case 1:
        case 2:
            finish();
            break;
        }
    }

    /**
     * Receives each connection message in handleConnectMessage.
     */
    private ItemGroup resultHandler = new ItemGroup(this);

    @Override
    protected final boolean isBackHandled()
    {
        ContentSource localIconKenzan = this.getIconView();
        int i;
        if (localIconKenzan != null)
        {
            // With a current source, back runs its first action and is reported as handled;
            // without one, false is returned.
            localIconKenzan.onFirstAction();
            i = 1;
        }
        else
            i = 0;
        return i != 0;
    }

    private boolean needsRefresh = false;
    @Override
    public void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        // The layout must be set before the findViewById calls below.
        setContentLayout(R.layout.item_play);
        setStateDisplay(3);
        this.titleView = (TextView)findViewById(R.id.textView1);
        this.artistView = (TextView)findViewById(R.id.textView3);
        this.albumView = (TextView)findViewById(R.id.textView2);
        this.timeView = ((TextView)findViewById(R.id.time));
        this.statusIndicator = findViewById(R.id.mediumIconStatus);
    }

    private TextView titleView;
    private TextView artistView;
    private TextView albumView;
    TextView timeView;
    private View statusIndicator;
    
    @Override
    protected void onPause()
    {
        // Stops the elapsed-time counter while paused, then clears the text.
        this.progressTimer.postStop();
        onDone();
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        onDone();
        // Asks the current unit for its volume on every resume.
        ControlActivity.getCurrentUnit().requestVolume();
        this.needsRefresh = true;
    }

    @Override
    protected void onStop()
    {
        // Resetting the animation groups lets onCurrentItemChanged start them again after the next
        // resume.
        for (int i = 0; i < this.controlButtons.length; i++)
            this.controlButtons[i].reset();
        super.onStop();
    }
}
