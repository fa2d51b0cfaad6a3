/*
 * Forwards a click to the result view's closeClick callback; the clicked View argument is not
 * used.
 */
package app.result.widgets;

import android.view.View;

import com.dortevex.lens.widget.ResultView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** listens for close button click and invokes the close callback */
public final class ResultViewActionClickListener implements View.OnClickListener {

    public final ResultView view;

    public ResultViewActionClickListener(ResultView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View it) {
        // Read on each click, so replacing closeClick on the view takes effect at once; a null
        // callback makes the click a no-op.
        Function0<Unit> closeClick = view.closeClick;
        if (closeClick != null) {
            closeClick.invoke();
        }
    }

}
