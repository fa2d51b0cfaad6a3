/*
 * Holds the flag ImageView and the title TextView of one language row; LanguageItemBinding maps
 * them from slots 1 and 2 of its view array and passes them here in that order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemLanguageBinding extends ViewDataBinding{
  public final ImageView LanguageListFlag;

  
  public final TextView LanguageListTitle;

  public ItemLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView LanguageListFlag, TextView LanguageListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LanguageListFlag = LanguageListFlag;
    this.LanguageListTitle = LanguageListTitle;
  }
}
