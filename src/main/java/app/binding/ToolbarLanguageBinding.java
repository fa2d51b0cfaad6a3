/*
 * Abstract binding for a toolbar with back, premium and drop-down buttons, a flag image, a
 * language label and their container. The ConstraintLayout root is also kept as a field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLanguageBinding extends ViewDataBinding {
    public final android.widget.ImageButton dropDown;
    public final android.widget.ImageView flag;
    public final android.widget.TextView language;
    public final android.widget.LinearLayout languageContainer;
    public final android.widget.ImageButton premium;
    public final android.widget.ImageButton toolbarBack;
        public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The root is an argument, last in order, so the subclass sets rootLayout through this
     * constructor. The three ImageButtons share a type, so their order is not checked by the
     * compiler.
     */
    public ToolbarLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton dropDown, android.widget.ImageView flag
        , android.widget.TextView language, android.widget.LinearLayout languageContainer
        , android.widget.ImageButton premium, android.widget.ImageButton toolbarBack
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dropDown = dropDown;
        this.flag = flag;
        this.language = language;
        this.languageContainer = languageContainer;
        this.premium = premium;
        this.toolbarBack = toolbarBack;
        this.rootLayout = rootLayout;
    }
}
