/*
 * Holds the one DashboardButton of a dashboard button row; DashboardButtonItemBinding maps it from
 * slot 1 of its view array and passes it to the constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dortevex.lens.widget.DashboardButton;

public abstract class ItemDashboardButtonBinding extends ViewDataBinding{
  public final DashboardButton ItemDashboardButton;

  public ItemDashboardButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DashboardButton ItemDashboardButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ItemDashboardButton = ItemDashboardButton;
  }
}
