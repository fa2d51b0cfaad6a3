/*
 * Abstract binding exposing a close button, a FrameLayout container and a WebView. inflate()
 * builds the concrete binding from activity_static_page without a parent.
 */
package app.binding;

import android.view.View;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.optimum.easylens.R;
import androidx.databinding.ViewDataBinding;

public abstract class StaticWebViewBinding extends ViewDataBinding {
    public static final int NONE;
    public final android.widget.ImageButton closeButton;
    public final android.widget.FrameLayout container;
        public final android.webkit.WebView webView;

    static {
        NONE = 0;
    }

    /**
     * Positional order is close button, container, web view; the subclass casts each slot to
     * match.
     */
    public StaticWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton closeButton, android.widget.FrameLayout container
        , android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.container = container;
        this.webView = webView;
    }

  /**
   * The root is neither attached nor given parent layout params; the caller adds getRoot().
   */
  public static StaticWebViewBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_static_page, null, false);
  }
}
