package app.result.widgets;

import android.view.View;

import com.dortevex.lens.widget.ResultUtilityView;

/** listens for share button click and forwards it to the utility listener */
public final class ResultUtilityTertiaryClickListener implements View.OnClickListener {

    public final ResultUtilityView view;

    public ResultUtilityTertiaryClickListener(ResultUtilityView view) {

        this.view = view;

    }

    @Override
    public final void onClick(View it) {
        ResultUtilityView.UtilitySelectListener listener = view.utilitySelectListener;

        // With no UtilitySelectListener set, the share click does nothing. Only onShare is called,
        // never the other actions.
        if (listener != null) {

            listener.onShare();

        }

    }

}
