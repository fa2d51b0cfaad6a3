package app.result.widgets;

import android.view.View;

import com.dortevex.lens.widget.ResultViewSeparated;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** listens for action button click and initiates the close callback call */
public final class SeparatedViewActionClickListener implements View.OnClickListener {

    public final ResultViewSeparated view;

    public SeparatedViewActionClickListener(ResultViewSeparated view){
        this.view = view;
    }

    @Override
    public final void onClick(View it) {
        // The same closeClick is used by SeparatedViewSecondaryClickListener, so either button
        // closes the view. A null callback means no action.
        Function0<Unit> closeCallback = view.closeClick;
        if (closeCallback != null) {
            closeCallback.invoke();
        }
    }

}
