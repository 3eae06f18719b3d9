package jp.selvedex.avsoft.android.icontrolav2012.custom;

/**
 * Ends the wait after init while entering: starts the view's ticker, which plays the entry.
 */
final class DialogDismissTask implements Runnable {

    final DialogView view;

    DialogDismissTask(DialogView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.mAnimator.start();
    }
}
