package app.result.widgets;

import android.view.View;

import com.dortevex.lens.widget.ResultUtilityView;

/** listens for speak button click and forwards it to the utility listener */
public final class ResultUtilitySecondaryClickListener implements View.OnClickListener {

    public final ResultUtilityView view;

    public ResultUtilitySecondaryClickListener(ResultUtilityView view) {

        this.view = view;

    }

    @Override
    public final void onClick(View it) {

        ResultUtilityView this$0 = this.view;

        int defaultState = ResultUtilityView.DEFAULT_STATE;

        ResultUtilityView.UtilitySelectListener listener = this$0.utilitySelectListener;

        // With no UtilitySelectListener set, the speak click does nothing. Only onSpeak is called,
        // never the other actions.
        if (listener != null) {

            listener.onSpeak();

        }

    }

}
