/*
 * Abstract binding whose one public field is a LensImageButton, set once by a subclass
 * constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBinding extends ViewDataBinding {
    public final com.dortevex.lens.widget.LensImageButton button;

    public SingleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dortevex.lens.widget.LensImageButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
}
