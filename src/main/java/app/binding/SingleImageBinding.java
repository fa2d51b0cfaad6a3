/*
 * Holds a single ImageView field, stored once ViewDataBinding is initialised;
 * SingleImageLayoutBinding passes its root view, which is the image itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleImageBinding extends ViewDataBinding{
  public static final int DEFAULT_VALUE = 0;

  public final ImageView image;

  public SingleImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
