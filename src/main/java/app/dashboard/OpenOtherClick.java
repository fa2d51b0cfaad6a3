/*
 * Click listener that starts OtherActivity from the main activity with an explicit intent, without
 * finishing the main activity.
 */
package app.dashboard;

import android.content.Context;
import android.content.Intent;

import com.dortevex.lens.ui.dashboard.MainActivity;
import com.dortevex.lens.ui.other.OtherActivity;

public final class OpenOtherClick implements android.view.View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(android.view.View view) {
        activity.startActivity(new Intent(activity, OtherActivity.class));
    }

    public OpenOtherClick(MainActivity activity) {
        this.activity = activity;
    }
}
