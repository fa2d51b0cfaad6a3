// Stand-in for ChipsLayoutManager (not served): lays chips out in wrapping rows, handing the work on
// to flexbox's FlexboxLayoutManager. Only the builder calls that the app makes are here.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

public class ChipsLayoutManager extends FlexboxLayoutManager {
    public static final int HORIZONTAL = 1;

    private ChipsLayoutManager(Context context) {
        super(context, FlexDirection.ROW, FlexWrap.WRAP);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(new ChipsLayoutManager(context));
    }

    public static class Builder {
        private final ChipsLayoutManager manager;

        Builder(ChipsLayoutManager manager) {
            this.manager = manager;
        }

        /**
         * Ignored in this stub, whereas the real manager can turn scrolling off.
         */
        public Builder setScrollingEnabled(boolean enabled) {
            return this;
        }

        /** Centred items (Gravity.CENTER_HORIZONTAL) centre each row, as flexbox's justify-content does. */
        public Builder setGravityResolver(IChildGravityResolver resolver) {
            // Only item 0's gravity is read, and it is applied to every row; the real manager asks
            // for each item's gravity.
            boolean centred = (resolver.getItemGravity(0) & android.view.Gravity.CENTER_HORIZONTAL) == android.view.Gravity.CENTER_HORIZONTAL;
            manager.setJustifyContent(centred ? JustifyContent.CENTER : JustifyContent.FLEX_START);
            return this;
        }

        public Builder setOrientation(int orientation) {
            manager.setFlexDirection(orientation == HORIZONTAL ? FlexDirection.ROW : FlexDirection.COLUMN);
            return this;
        }

        /**
         * The row strategy and the last-row setting are ignored here.
         */
        public Builder setRowStrategy(int strategy) {
            return this;
        }

        public Builder withLastRow(boolean withLastRow) {
            return this;
        }

        public ChipsLayoutManager build() {
            return manager;
        }
    }
}
