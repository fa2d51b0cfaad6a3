/*
 * Shared dialog button listener that only dismisses the dialog, whichever button was pressed;
 * INSTANCE is created once in the static initializer.
 */
package app.core.support.ads.dialog;

import android.content.DialogInterface;

public final class NoopDismissListener implements DialogInterface.OnClickListener{
    final public static NoopDismissListener INSTANCE;
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
    }
    static {
        NoopDismissListener instance;
        INSTANCE = instance = new NoopDismissListener();
    }
}
