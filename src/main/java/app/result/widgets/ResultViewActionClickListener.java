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
        ResultView this$0 = this.view;
        int defaultIndex = ResultView.DEFAULT_INDEX;
        Function0<Unit> closeClick = this$0.closeClick;
        // A null closeClick means no close handler is attached, so the click is ignored without
        // error.
        if (closeClick != null) {
            closeClick.invoke();
        }
    }

}
