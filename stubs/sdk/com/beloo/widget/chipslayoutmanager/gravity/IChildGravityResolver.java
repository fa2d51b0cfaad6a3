// Stand-in for ChipsLayoutManager (not served): the gravity that a row gives each item.
package com.beloo.widget.chipslayoutmanager.gravity;

public interface IChildGravityResolver {
    int getItemGravity(int position);
}
