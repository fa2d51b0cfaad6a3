package app.core.support.ads.dialog;

import f.b.k.h_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable wrapper, so showing the dialog can be posted and run later.
 */
public final class ShowDialogTask implements Runnable
{
    final public h_2 dialog;

    @Override
    public final void run() {
        final h_2 alertDialog = this.dialog;
        Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        alertDialog.show();
    }

    public ShowDialogTask(final h_2 dialog) {
        this.dialog = dialog;
    }
}
