/*
 * Runs the separated result view's closeClick callback when the secondary button is clicked, the
 * same callback the action button listener reads.
 */
package app.result.widgets;

import android.view.View;

import com.dortevex.lens.widget.ResultViewSeparated;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** listens for secondary button click and calls the close callback */
public final class SeparatedViewSecondaryClickListener implements View.OnClickListener {

    public final ResultViewSeparated view;

    public SeparatedViewSecondaryClickListener(ResultViewSeparated view){
        this.view = view;
    }

    @Override
    public final void onClick(View it) {
        // The field is copied into a local once, so the null check and the invoke use the same
        // reference; null means nothing happens.
        Function0<Unit> closeCallback = view.closeClick;
        if (closeCallback != null) {
            closeCallback.invoke();
        }
    }

}
