/*
 * Adapter that shows the panel's ItemGroup as list rows. List positions are 0-based but entries
 * are 1-based, so each lookup adds 1. getView reuses or inflates a row, then sets its icon,
 * background and label. It hides the icon views while the state is loading and the current code is
 * 17.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

final class PlayListAdapter extends BaseAdapter {

        final PlayListPanel panel;

        PlayListAdapter(final PlayListPanel panel) {
                this.panel = panel;
        }

        @Override
        public final int getCount() {
                // Positions whose entry is null still count here; getView renders them as
                // placeholder rows.
                return panel.state.itemCount;
        }

        @Override
        public final Object getItem(final int position) {
                // Row 0 maps to getEntry(1), matching getItemId, which gives row 0 the id 1.
                return panel.state.getEntry(position + 1);
        }

        @Override
        public final long getItemId(final int position) {
                return position + 1;
        }

        @Override
        public final View getView(final int position, final View view,
                final ViewGroup group) {
                View res = view;
                // Inflates only when no recycled row is given. The scrolling and ellipsize setup
                // is done once at inflation and stays with the recycled row.
                if (null == res) {
                        res = panel.getActivity().getLayoutInflater().inflate(2130903056, null);
                        // 一覧の項目のテキスト表示を設定しておく
                        ((TextView) res.findViewById(2131165335)).setHorizontallyScrolling(true);
                        ((TextView) res.findViewById(2131165335)).setEllipsize(TextUtils.TruncateAt.END);
                }

                final ItemEntry entry = panel.state.getEntry(position + 1);

                // Icons show unless the list is loading while the current code is 17. In that case
                // both icon views become GONE, so they take no space in the row.
                if (!panel.state.loading || (17 != panel.getActivity().getCurrentCode())) {
                        if (entry != null) {
                                //アイコンの設定
                                int resourceId = 2130838048;
                                // Kinds 2 and 5 share one icon, and any kind other than 1, 2, 3 or
                                // 5 keeps the default resource.
                                switch (entry.getIconResId()) {
                                case 1:
                                        resourceId = 2130837641;
                                        break;
                                case 2:
                                case 5:
                                        resourceId = 2130837642;
                                        break;
                                case 3:
                                        resourceId = 2130837643;
                                        break;
                                default:
                                        break;
                                }

                                res.findViewById(2131165333).setBackgroundResource(resourceId);
                                res.findViewById(2131165333).setVisibility(View.VISIBLE);
                                res.findViewById(2131165334).setVisibility(View.VISIBLE);
                        } else {
                                // Only the first icon view is hidden here; the second keeps
                                // whatever visibility the row already had.
                                res.findViewById(2131165333).setVisibility(View.INVISIBLE);
                        }
                } else {
                        res.findViewById(2131165333).setVisibility(View.GONE);
                        res.findViewById(2131165334).setVisibility(View.GONE);
                }

                // Kind 1 entries get their own row background; null entries and all other kinds
                // use the default.
                int backgroundResId = 2130838047;
                if ((null != entry) && (1 == entry.getIconResId())) {
                        backgroundResId = 2130838253;
                }

                // A missing entry shows "UNKNOWN " followed by the 0-based position. For example,
                // row 4 shows "UNKNOWN 4" although it maps to entry 5.
                res.findViewById(2131165249).setBackgroundResource(backgroundResId);
                ((TextView) res.findViewById(2131165335)).setText(
                        (null != entry) ? entry.getLabel() : ("UNKNOWN " + position));
                return res;
        }
}
