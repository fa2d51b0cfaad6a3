/*
 * Connects a tapped language row to the adapter's selection callback, passing the language
 * currently bound to that row's holder.
 */
package app.language;

import android.view.View;

import com.dortevex.lens.ui.languages.Language;

import kotlin.jvm.functions.Function1;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguagesAdapter.LanguageViewHolder holder;
    public final LanguagesAdapter parent;
    @Override public final void onClick(View view) {
        Language language = holder.language;
        // The language is read at click time, so a recycled row reports its current binding; a row
        // with no language, or an adapter with no listener, ignores the tap.
        if (language != null) {
            Function1 listener = parent.languageSelectedListener;
            if (listener != null) {
                listener.invoke(language);
            }
        }
    }
    public LanguageClickListener(LanguagesAdapter.LanguageViewHolder holder, LanguagesAdapter parent) {
        this.holder = holder;
        this.parent = parent;
    }
}
