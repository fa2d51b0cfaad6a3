package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base holding a single ImageView. NONE is set in the static block and is always 0.
 */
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
}
