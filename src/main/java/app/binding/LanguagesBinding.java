/*
 * Abstract binding for the languages screen that exposes its list, close button, title and search
 * field. A subclass supplies the views, and inflate() builds the concrete binding from
 * fragment_languages.
 */
package app.binding;

import android.view.View;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.optimum.easylens.R;
import androidx.databinding.ViewDataBinding;

public abstract class LanguagesBinding extends ViewDataBinding {
    public static final int NONE;
    public final androidx.recyclerview.widget.RecyclerView languageList;
    public final android.widget.ImageButton closeButton;
    public final android.widget.TextView title;
        public final android.widget.EditText searchInput;

    static {
        NONE = 0;
    }

        /**
         * Positional parameters: the subclass must pass the RecyclerView first, then the close
         * button, title and search input, in that order.
         */
        public LanguagesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView languageList
            , android.widget.ImageButton closeButton, android.widget.TextView title
            , android.widget.EditText searchInput) {
            super(_bindingComponent, _root, _localFieldCount);
            this.languageList = languageList;
            this.closeButton = closeButton;
            this.title = title;
            this.searchInput = searchInput;
        }
    
  /**
   * The layout id decides which concrete binding DataBindingUtil returns, typed here as
   * LanguagesBinding.
   */
  public static LanguagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_languages, parent, attachToParent);
  }
}
