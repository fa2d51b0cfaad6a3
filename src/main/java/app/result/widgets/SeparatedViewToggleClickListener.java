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
        // The flag is flipped before the text is chosen, so the text matches the new state.
        // Example: false becomes true and shows originalText.
        boolean selected = !view.selected;
        view.selected = selected;

        if (view.selected) {

            view.translatedText.setText(view.originalText);

        } else {

            // Unselected state shows targetText. Selected state shows originalText.
            view.translatedText.setText(view.targetText);

        }
    }

}
