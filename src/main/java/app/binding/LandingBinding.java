/*
 * Abstract binding for the landing layout. It exposes its background, close, restore, subscribe
 * and text views as public final fields that a subclass fills once at construction. The
 * constructor receives every mapped view by position, and inflate() creates the concrete binding
 * from the fragment_landing resource.
 */
package app.binding;

import android.view.View;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.optimum.easylens.R;
import androidx.databinding.ViewDataBinding;

public abstract class LandingBinding extends ViewDataBinding {
    /**
     * Set in the static block instead of at declaration, so it is not a compile-time constant and
     * other classes read it at run time rather than copying the 0.
     */
    public static final int NONE;
    public final android.widget.ImageView backgroundImage;
    public final android.widget.ImageButton closeButton;
    public final android.widget.TextView continueWithLimited;
    public final android.widget.TextView freeTrial;
    public final android.widget.TextView noAds;
    public final android.widget.ImageButton subsRightIcon;
    public final android.widget.TextView subscribeDescription;
    public final android.widget.FrameLayout subscribeNow;
        public final android.widget.TextView subscribeNowText;
            public final android.widget.TextView restore;

    static {
        NONE = 0;
    }

        /**
         * Arguments are matched by position only. Six TextViews and three Guidelines share types,
         * so a subclass passing them out of order still compiles but wires, for example, noAds to
         * another text view.
         */
        public LandingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView backgroundImage, android.widget.ImageButton closeButton
            , android.widget.TextView continueWithLimited, android.widget.ImageView foreground
            , android.widget.TextView freeTrial, androidx.constraintlayout.widget.Guideline guideline
            , androidx.constraintlayout.widget.Guideline guidelinePerson
            , androidx.constraintlayout.widget.Guideline guidelineVertical
            , android.widget.TextView noAds, android.widget.ImageView person
            , android.widget.TextView restore, android.widget.ImageButton subsRightIcon
            , android.widget.TextView subscribeDescription, android.widget.FrameLayout subscribeNow
            , android.widget.TextView subscribeNowText) {
            super(_bindingComponent, _root, _localFieldCount);
            this.backgroundImage = backgroundImage;
            this.closeButton = closeButton;
            this.continueWithLimited = continueWithLimited;
            this.freeTrial = freeTrial;
            this.noAds = noAds;
            this.subsRightIcon = subsRightIcon;
            this.subscribeDescription = subscribeDescription;
            this.subscribeNow = subscribeNow;
            this.subscribeNowText = subscribeNowText;
            this.restore = restore;
        }
    
  /**
   * With attachToParent true the root is added to parent at once. With false it only takes
   * parent's layout params, and the caller adds it later.
   */
  public static LandingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_landing, parent, attachToParent);
  }
}
