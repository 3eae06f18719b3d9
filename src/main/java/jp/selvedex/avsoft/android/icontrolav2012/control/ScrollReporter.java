/*
 * Runnable posted by PlayListScrollListener. It passes the panel's stored firstVisible row to the
 * source's selectIndex, and does nothing when no source is present.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

final class ScrollReporter implements Runnable {

        final PlayListPanel panel;

        ScrollReporter(final PlayListPanel listPanel) {
                panel = listPanel;
        }

        @Override
        public final void run() {
                final ContentSource controller = panel.getActivity().getIconView();
                if (null != controller) {
                        controller.selectIndex(panel.firstVisible);
                }
        }
}
