package app.result.widgets;

import android.view.View;

import com.dortevex.lens.widget.ResultViewSeparated;

/** toggles the selected state on click and shows the text that goes with the new state */
public final class SeparatedViewToggleClickListener implements View.OnClickListener {

    public final ResultViewSeparated view;

    public SeparatedViewToggleClickListener(ResultViewSeparated view){
        this.view = view;
    }

    @Override
    public final void onClick(View it) {

        ResultViewSeparated this$0 = this.view;

        int defaultIndex = ResultViewSeparated.DEFAULT_INDEX;

        // The flag is flipped before the text is chosen, so the text matches the new state.
        // Example: false becomes true and shows titleText.
        boolean selected = !this$0.selected;
        this$0.selected = selected;

        if (this$0.selected) {

            this$0.translatedText.setText(this$0.titleText);

        } else {

            // Unselected state shows targetText. Selected state shows titleText.
            this$0.translatedText.setText(this$0.targetText);

        }
    }

}
