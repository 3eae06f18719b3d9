/*
 * Turns a tap on a list row into a reload request. The 0-based row index becomes a 1-based entry
 * position, which is forwarded only when it lies inside the state's firstPosition to lastPosition
 * window, and then as an offset from firstPosition.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class PlayListItemClickListener implements AdapterView.OnItemClickListener {

        final PlayListPanel panel;

        PlayListItemClickListener(final PlayListPanel panel) {
                this.panel = panel;
        }

        @Override
        public final void onItemClick(final AdapterView parent, final View view,
                final int index, final long id) {
                // With no content source, the tap is dropped.
                final ContentSource controller = panel.getActivity().getIconView();
                if (null != controller) {
                        int correctedIndex = index + 1;
                        if ((panel.state.firstPosition <= correctedIndex) && (correctedIndex <= panel.state.lastPosition)) {
                                Log.d("pioneer", "select item pos=" + correctedIndex + " first=" + panel.state.firstPosition + " last=" + panel.state.lastPosition);
                                // For example, with firstPosition 11 and lastPosition 20, tapped
                                // index 12 gives position 13 and reloadAt(2); index 5 gives 6,
                                // which is outside the window, so nothing is sent.
                                controller.reloadAt(correctedIndex - panel.state.firstPosition);
                        }
                }
        }

}
