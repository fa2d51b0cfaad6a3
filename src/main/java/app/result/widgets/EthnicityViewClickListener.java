/*
 * Forwards a click on the ethnicity result view to that view's optional closeClick callback,
 * without using the clicked View argument.
 */
package app.result.widgets;

import android.view.View;

import com.dortevex.lens.widget.ResultEthnicityView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** listens for close button selection and invokes the view's close callback */
public final class EthnicityViewClickListener implements View.OnClickListener {

    public final ResultEthnicityView view;

    public EthnicityViewClickListener(ResultEthnicityView view){
        this.view = view;
    }

    @Override
    public final void onClick(View it) {
        // The callback is read at click time, not at construction, so a callback set on the view
        // later is still used; null makes the click do nothing.
        Function0<Unit> closeClick = view.closeClick;
        if (closeClick != null) {
            closeClick.invoke();
        }
    }

}
