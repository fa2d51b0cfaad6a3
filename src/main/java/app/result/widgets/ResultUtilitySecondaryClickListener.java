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
        ResultUtilityView.UtilitySelectListener listener = view.utilitySelectListener;

        // With no UtilitySelectListener set, the speak click does nothing. Only onSpeak is called,
        // never the other actions.
        if (listener != null) {

            listener.onSpeak();

        }

    }

}
