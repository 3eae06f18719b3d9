/*
 * Base for screen panels. It keeps the hosting activity, resolves view ids against it, and offers
 * empty hooks for state, track, list, show, touch-level and init events, which subclasses override
 * as needed.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;

abstract class PanelController {

        private ContentActivity activity;

        PanelController(final ContentActivity activity) {
                this.activity = activity;
        }

        final View findView(final int viewId) {
                return activity.findViewById(viewId);
        }

        final ContentActivity getActivity() {
                return activity;
        }

        void onStateChanged(final ItemGroup state) {
        }

        void onTrackChanged(final ItemGroup state, final int pos, final boolean active) {
        }

        void onListChanged(final ItemGroup state, final boolean active) {
        }

        void onShow() {
        }

        void onTouchLevel(final int level) {
        }

        void onInit() {
        }
}
