/*
 * Holds the single RelatedTitle TextView of a related-title row, stored by the constructor once
 * ViewDataBinding is initialised with the given root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RelatedTitleItemBinding extends ViewDataBinding{
  public final TextView RelatedTitle;

  public RelatedTitleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView RelatedTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RelatedTitle = RelatedTitle;
  }
}
