package jp.selvedex.avsoft.android.icontrolav2012.custom;

/**
 * Forwards to the view's dismiss listener. A null listener makes run() throw.
 */
final class DialogDismissTask implements Runnable {

    final DialogView view;

    DialogDismissTask(DialogView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.dismissListener.onDismiss();
    }
}
