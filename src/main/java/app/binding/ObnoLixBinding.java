/*
 * Abstract binding exposing a pager, tabs, title and description texts, a mic button, a pulse
 * animation layout and a result text view as public fields. The subclass passes every mapped view
 * by position, and inflate() builds the concrete binding with no parent container.
 */
package app.binding;

import android.view.View;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.optimum.easylens.R;
import androidx.databinding.ViewDataBinding;

import com.dortevex.lens.widget.MicButton;
import com.dortevex.lens.widget.PetResultTextView;

public abstract class ObnoLixBinding extends ViewDataBinding {
    public static final int NONE;
    public final androidx.viewpager2.widget.ViewPager2 pager;
    public final android.widget.TextView description;
    public final android.widget.FrameLayout fragmentContainer;
    public final android.view.View guidelineTop;
    public final MicButton micButton;
    public final com.google.android.material.tabs.TabLayout tabs;
    public final android.widget.TextView tapToListen;
    public final android.widget.TextView title;
    public final com.dortevex.lens.widget.PulseAnimationLayout pulseAnimation;
    public final PetResultTextView resultText;

    static {
        NONE = 0;
    }

    /**
     * Positional, with pager first and resultText last. guidelineTop is typed as a plain View, so
     * any view type can fill that slot without a cast failure.
     */
    public ObnoLixBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager2.widget.ViewPager2 pager, android.widget.TextView description
        , android.widget.FrameLayout fragmentContainer, androidx.constraintlayout.widget.Guideline guideline
        , android.view.View guidelineTop, MicButton micButton
        , com.google.android.material.tabs.TabLayout tabs, android.widget.TextView tapToListen
        , android.widget.TextView title
        , com.dortevex.lens.widget.PulseAnimationLayout pulseAnimation
        , PetResultTextView resultText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.description = description;
        this.fragmentContainer = fragmentContainer;
        this.guidelineTop = guidelineTop;
        this.micButton = micButton;
        this.tabs = tabs;
        this.tapToListen = tapToListen;
        this.title = title;
        this.pulseAnimation = pulseAnimation;
        this.resultText = resultText;
    }

  public static ObnoLixBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is neither attached nor given parent
    // layout params. The caller adds getRoot() itself, for example as activity content.
    return DataBindingUtil.inflate(inflater, R.layout.activity_pet_translator, null, false);
  }
}
