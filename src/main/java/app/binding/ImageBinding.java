/*
 * Abstract data-binding holder whose only exposed view is an ImageView. A subclass maps the views
 * and passes that ImageView in, and inflate() builds an instance from a layout resource.
 */
package app.binding;

import android.view.View;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.optimum.easylens.R;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {
    public static final int NONE;
    public final android.widget.ImageView image;

    static {
        NONE = 0;
    }

    public ImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

  /**
   * With attachToParent false the inflated root is not added to parent, and the caller adds
   * getRoot() itself.
   */
  public static ImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_3, parent, attachToParent);
  }
}
