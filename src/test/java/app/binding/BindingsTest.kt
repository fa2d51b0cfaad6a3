/*
 * Robolectric tests that inflate each layout through its generated binding class. They check that
 * the bound views exist and that the onboarding bubbles start with the expected triangle
 * visibility. A themed context lets theme attributes resolve, and a detached parent supplies
 * layout params without attaching anything.
 */
package app.binding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.optimum.easylens.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsTest {
    /**
     * Without the app theme, layouts that use theme attributes could fail to inflate.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Lens)
    private val inflater = LayoutInflater.from(context)
    private val parent = FrameLayout(context)

    /**
     * DataBindingUtil.inflate picks the binding from the layout id. T is taken from the call site,
     * so a wrong type argument fails with ClassCastException there.
     */
    private fun <T : ViewDataBinding> bind(layout: Int): T = DataBindingUtil.inflate(inflater, layout, parent, false)

    @Test
    fun everyScreenBindingInflatesItsLayoutAndFindsItsViews() {
        // Each entry inflates a fresh tree, even when a binding repeats. A view absent from a
        // generated binding would not compile, while a null one fails the assertion below.
        val views: List<View?> = listOf(
            ActivityMainBinding.inflate(inflater).DashboardButtons,
            ActivityMainBinding.inflate(inflater).DashboardContainer,
            OnboardingBinding.inflate(inflater).OnboardingTerms,
            OtherActivityBinding.inflate(inflater).OtherContainer,
            ObnoLixBinding.inflate(inflater).micButton,
            StaticWebViewBinding.inflate(inflater).webView,
            LandingBinding.inflate(inflater, parent, false).continueWithLimited,
            LanguagesBinding.inflate(inflater, parent, false).searchInput,
            ImageBinding.inflate(inflater, parent, false).image,
            PulseAnimationBinding.inflate(inflater, parent, false).pulseAnimation,
            bind<CameraBinding>(R.layout.activity_camera).CameraContainer,
            bind<CameraBinding>(R.layout.activity_camera).toolbar.premium,
            bind<ContactUsBinding>(R.layout.activity_contact_us).ContactUsLoadingText,
            bind<OnboardingPageBinding>(R.layout.fragment_onboarding_1).text4,
            bind<OnboardingSecondaryBinding>(R.layout.fragment_onboarding_2).text4,
            bind<ItemDashboardButtonBinding>(R.layout.item_dashboard_button).ItemDashboardButton,
            bind<EthnicityItemBinding>(R.layout.item_result_ethnicity).ProgressBar,
            bind<ItemLanguageBinding>(R.layout.item_language).LanguageListTitle,
            bind<RelatedTitleItemBinding>(R.layout.item_related_title).RelatedTitle,
            bind<SingleButtonBinding>(R.layout.item_carousel).button,
        )
        // The index in the message points into the list above; for example, view 3 is
        // OtherContainer.
        views.forEachIndexed { index, view -> assertNotNull("view $index", view) }
    }

    @Test
    fun onboardingBubblesShowTheTriangleTheirLayoutSets() {
        // text1 and text2 each contain both triangles; the first bubble should show only the left
        // one and the second only the right one.
        val binding = bind<OnboardingPageBinding>(R.layout.fragment_onboarding_1)
        assertEquals(View.VISIBLE, binding.text1.findViewById<View>(R.id.TriangleLeft).visibility)
        assertEquals(View.GONE, binding.text1.findViewById<View>(R.id.TriangleRight).visibility)
        assertEquals(View.GONE, binding.text2.findViewById<View>(R.id.TriangleLeft).visibility)
        assertTrue(binding.text2.findViewById<View>(R.id.TriangleRight).visibility == View.VISIBLE)
    }
}
