/*
 * When run, copies the width and height captured at construction into the view's w and h fields.
 */
package jp.selvedex.avsoft.android.icontrolav2012.balance;

// ビューのサイズを更新する
final class SizeUpdater implements Runnable {

	final BalanceView view;
    private final int width; // 新しいサイズ
    private final int height; // 新しいサイズ

    SizeUpdater(BalanceView view, int width, int height) {
        this.view = view;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        this.view.w = this.width;
        this.view.h = this.height;
    }
}
