/*
 * Maps layout resource ids to the binding classes that the data binding library builds around
 * inflated views. getDataBinder compares the id with each known layout in turn and constructs the
 * matching binding over the root view. Binding names and layout names often differ:
 * fragment_onboarding_4, for instance, gets PulseAnimationLayoutBinding. An id that is not listed
 * gives null. Of the other lookups, only getLayoutId returns anything, and only for the toolbar
 * layout's tag.
 */
package androidx.databinding;

import android.view.View;

import app.binding.CameraActivityBinding;
import app.binding.ContactUsActivityBinding;
import app.binding.DashboardButtonItemBinding;
import app.binding.ImageLayoutBinding;
import app.binding.LandingLayoutBinding;
import app.binding.LanguageItemBinding;
import app.binding.LanguagesLayoutBinding;
import app.binding.MainActivityBinding;
import app.binding.ObnoLixLayoutBinding;
import app.binding.OnboardingActivityBinding;
import app.binding.PulseAnimationLayoutBinding;
import app.binding.OnboardingLayoutBinding;
import app.binding.OnboardingSecondaryLayoutBinding;
import app.binding.RelatedTitleItemBindingImpl;
import app.binding.ResultEthnicityItemBinding;
import app.binding.SingleButtonLayoutBinding;
import app.binding.SingleImageLayoutBinding;
import app.binding.StaticWebViewLayoutBinding;
import app.binding.SubscribeLayoutBinding;
import app.binding.ToolbarLanguageLayoutBinding;

import com.optimum.easylens.R;

/** What the data binding compiler would generate, written by hand: maps each layout to its binding. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Resource ids are distinct, so at most one check matches. A layout missing from this list
        // falls through, and its binding comes back null.
        if (layoutId == R.layout.activity_main) return new MainActivityBinding(component, view);
        if (layoutId == R.layout.activity_camera) return new CameraActivityBinding(component, view);
        if (layoutId == R.layout.layout_toolbar) return new ToolbarLanguageLayoutBinding(component, view);
        if (layoutId == R.layout.activity_contact_us) return new ContactUsActivityBinding(component, view);
        if (layoutId == R.layout.item_dashboard_button) return new DashboardButtonItemBinding(component, view);
        if (layoutId == R.layout.item_result_ethnicity) return new ResultEthnicityItemBinding(component, view);
        if (layoutId == R.layout.fragment_onboarding_3) return new ImageLayoutBinding(component, view);
        if (layoutId == R.layout.item_language) return new LanguageItemBinding(component, view);
        if (layoutId == R.layout.fragment_landing) return new LandingLayoutBinding(component, view);
        if (layoutId == R.layout.fragment_languages) return new LanguagesLayoutBinding(component, view);
        if (layoutId == R.layout.activity_pet_translator) return new ObnoLixLayoutBinding(component, view);
        if (layoutId == R.layout.activity_onboarding) return new OnboardingActivityBinding(component, view);
        if (layoutId == R.layout.fragment_onboarding_1) return new OnboardingLayoutBinding(component, view);
        if (layoutId == R.layout.fragment_onboarding_2) return new OnboardingSecondaryLayoutBinding(component, view);
        if (layoutId == R.layout.fragment_onboarding_4) return new PulseAnimationLayoutBinding(component, view);
        if (layoutId == R.layout.activity_other) return new SubscribeLayoutBinding(component, view);
        if (layoutId == R.layout.item_related_title) return new RelatedTitleItemBindingImpl(component, view);
        if (layoutId == R.layout.fragment_pet_translator) return new SingleImageLayoutBinding(component, view);
        if (layoutId == R.layout.item_carousel) return new SingleButtonLayoutBinding(component, view);
        if (layoutId == R.layout.activity_static_page) return new StaticWebViewLayoutBinding(component, view);
        return null;
    }

    /**
     * Used for layouts that are inflated as several root views. No such layout is mapped, so this
     * returns null for every id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Calling equals on the literal keeps a null tag from throwing. Any tag other than the
        // toolbar's maps to 0.
        return "layout/layout_toolbar_0".equals(tag) ? R.layout.layout_toolbar : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
