/*
 * Switches two views by the state's page count and fills numbered label views from track entries.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;
import android.widget.TextView;

final class ModePanel extends PanelController {

        ModePanel(final ContentActivity activity) {
                super(activity);
        }

        @Override
        final void onStateChanged(final ItemGroup state) {
                // Only page counts 0 and 99 change visibility. 0 shows the first view and hides
                // the second, 99 does the reverse, and any other count leaves both as they are.
                switch (state.pageCount) {
                case 0:
                        findView(2131165300).setVisibility(View.VISIBLE);
                        findView(2131165309).setVisibility(View.INVISIBLE);
                        break;
                case 99:
                        findView(2131165300).setVisibility(View.INVISIBLE);
                        findView(2131165309).setVisibility(View.VISIBLE);
                        break;
                default:
                        break;
                }
        }

        @Override
        final void onTrackChanged(final ItemGroup state, final int pos, final boolean active) {
                // pos is 1-based, so entry pos fills itemIds[pos - 1]. For example, pos 1 fills
                // the first id; pos 0, or a pos above the array length, is skipped.
                if ((0 <= (pos - 1)) && ((pos - 1) < ContentActivity.itemIds.length)) {
                        final TextView labelView = ((TextView) findView(ContentActivity.itemIds[pos - 1]));
                        labelView.setText(state.getEntry(pos).getLabel());
                }
        }

        @Override
        final void onInit() {
                // The views that the other hooks look up come from the layout installed here.
                getActivity().setContentLayout(2130903053);
        }

}
