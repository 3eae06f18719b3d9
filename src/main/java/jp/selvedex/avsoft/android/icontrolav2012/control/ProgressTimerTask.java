/*
 * One tick of the playback timer. In playMode 1 it adds a second and shows the time as m:ss, in
 * modes 2 and 3 it blanks the time text, and in any other mode it stops the timer.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

final class ProgressTimerTask implements Runnable {

        final PlaybackControlPanel owner;

        ProgressTimerTask(final PlaybackControlPanel owner) {
                this.owner = owner;
        }

        @Override
        public final void run() {
                boolean result = true;

                switch (owner.playMode) {
                case 1:
                        ++owner.elapsedSeconds;
                        // 10秒毎に状態を更新
                        if (0 == (owner.elapsedSeconds % 10)) {
                                owner.getActivity().updateProductStatusDialog();
                        }
                        // For example, 125 seconds gives 2 and 5, shown as "2:05". Minutes are not
                        // capped, so 3725 seconds shows "62:05".
                        final int minutes = owner.elapsedSeconds / 60;
                        final int seconds = owner.elapsedSeconds % 60;
                        final String text = String.format("%d:%02d", minutes, seconds);
                        //時間の表示
                        owner.timeText.setText(text);
                        break;
                case 2:
                case 3:
                        owner.timeText.setText(null);
                        break;
                default:
                        result = false;// cancel schedule
                        break;
                }

                if (!result) {
                        // The task stops its own timer, so ticking ends once the mode leaves 1 to
                        // 3.
                        owner.timer.postStop();
                }
        }
}
