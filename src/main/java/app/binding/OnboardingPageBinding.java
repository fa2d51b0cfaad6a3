/*
 * Base binding for the onboarding page layouts that hold one image and four OnboardingTextViews. A
 * subclass finds the views in the inflated layout and passes them in parameter order. The
 * constructor hands the component, root and local field count to ViewDataBinding and keeps each
 * view in a final field, so callers reach the views as plain fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dortevex.lens.widget.OnboardingTextView;

/**
 * Base for the onboarding layout: one image and four OnboardingTextViews, passed as image, then
 * text1 to text4.
 */
public abstract class OnboardingPageBinding extends ViewDataBinding {
    /**
     * Assigned in the static block, so not inlined by callers. Its value is always 0.
     */
    public static final int NONE;
    public final android.widget.ImageView image;
    public final OnboardingTextView text1;
    public final OnboardingTextView text2;
    public final OnboardingTextView text3;
        public final OnboardingTextView text4;

    static {
        NONE = 0;
    }

        /**
         * _localFieldCount is the number of observable fields the subclass watches. It goes
         * straight to ViewDataBinding.
         */
        public OnboardingPageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView image, OnboardingTextView text1
            , OnboardingTextView text2, OnboardingTextView text3, OnboardingTextView text4) {
            super(_bindingComponent, _root, _localFieldCount);
            this.image = image;
            this.text1 = text1;
            this.text2 = text2;
            this.text3 = text3;
            this.text4 = text4;
        }
    }
