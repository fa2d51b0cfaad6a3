package app.pet.translator.audio;

import com.google.android.material.tabs.TabLayout;
import com.dortevex.lens.ui.pet_translator.ObnoLixActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ObnoLixTabConfigurator implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
{
    public final ObnoLixActivity activity;

    public ObnoLixTabConfigurator(ObnoLixActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        String texts;
        // Only two tabs exist: 0 shows catTabText and 1 shows dogTabText. Any other position
        // throws, so a new tab needs a branch here.
        if (position == 0) {
            texts = activity.getViewModel().catTabText;
        } else if (position == 1) {
            texts = activity.getViewModel().dogTabText;
        } else {
            throw new IllegalStateException("wrong position " + position);
        }
        tab.setText(texts);
    }
}
