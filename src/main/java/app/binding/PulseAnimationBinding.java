/*
 * Abstract binding whose public fields are the ConstraintLayout root and a PulseAnimationLayout.
 * inflate() builds the concrete binding from the fragment_onboarding_4 resource.
 */
package app.binding;

import android.view.View;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.optimum.easylens.R;
import androidx.databinding.ViewDataBinding;

public abstract class PulseAnimationBinding extends ViewDataBinding {
    public static final int NONE;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
        public final com.dortevex.lens.widget.PulseAnimationLayout pulseAnimation;

    static {
        NONE = 0;
    }

        /**
         * Positional: background, the two guidelines, the root, then the pulse layout. The two
         * Guidelines share a type, so the compiler does not check their order.
         */
        public PulseAnimationBinding(Object _bindingComponent, View _root
            , int _localFieldCount, android.widget.ImageView background
            , androidx.constraintlayout.widget.Guideline guidelineStart
            , androidx.constraintlayout.widget.Guideline guidelineEnd
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , com.dortevex.lens.widget.PulseAnimationLayout pulseAnimation) {
            super(_bindingComponent, _root, _localFieldCount);
            this.rootLayout = rootLayout;
            this.pulseAnimation = pulseAnimation;
        }
    
  /**
   * attachToParent decides whether the root joins parent now or is added by the caller later.
   */
  public static PulseAnimationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_4, parent, attachToParent);
  }
}
