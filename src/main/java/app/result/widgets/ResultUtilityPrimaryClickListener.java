package app.result.widgets;

import android.view.View;

import com.dortevex.lens.widget.ResultUtilityView;

/** listens for copy button click and forwards it to the utility listener */
public final class ResultUtilityPrimaryClickListener implements View.OnClickListener {

    public final ResultUtilityView view;

    public ResultUtilityPrimaryClickListener(ResultUtilityView view) {

        this.view = view;

    }

    @Override
    public final void onClick(View it) {
        ResultUtilityView.UtilitySelectListener listener = view.utilitySelectListener;

        // With no UtilitySelectListener set, the copy click does nothing. Only onCopy is called,
        // never the other actions.
        if (listener != null) {

            listener.onCopy();

        }

    }

}
