/*
 * Holds final references to one ethnicity row's views: two TextViews, a flag ShapeableImageView
 * and a ProgressBar, which ResultEthnicityItemBinding supplies from its mapped view array. The
 * field named ProgressBar shares its type's name, so in expressions the simple name resolves to
 * the field.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class EthnicityItemBinding extends ViewDataBinding{
  public final TextView EthnicityCountry;

  
  public final ShapeableImageView EthnicityFlag;

  
  public final TextView EthnicityProgress;

  
  public final ProgressBar ProgressBar;

  public EthnicityItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView EthnicityCountry, ShapeableImageView EthnicityFlag,
      TextView EthnicityProgress, ProgressBar ProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.EthnicityCountry = EthnicityCountry;
    this.EthnicityFlag = EthnicityFlag;
    this.EthnicityProgress = EthnicityProgress;
    this.ProgressBar = ProgressBar;
  }
}
