/*
 * Runnable that shows the AlertDialog given at construction each time it runs.
 */
package app.core.support.ads.dialog;

public final class ShowDialogTask implements Runnable
{
    final public androidx.appcompat.app.AlertDialog dialog;

    @Override
    public final void run() {
        dialog.show();
    }

    public ShowDialogTask(final androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }
}
