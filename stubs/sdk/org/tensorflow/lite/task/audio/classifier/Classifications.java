// Stand-in for TensorFlow Lite Task Audio (its native library does not load on this host): one head's categories.
package org.tensorflow.lite.task.audio.classifier;

import org.tensorflow.lite.support.label.Category;

import java.util.List;

public final class Classifications {
    private final List<Category> categories;
    private final int headIndex;

    public Classifications(List<Category> categories, int headIndex) {
        this.categories = categories;
        this.headIndex = headIndex;
    }

    public List<Category> getCategories() { return categories; }

    public int getHeadIndex() { return headIndex; }
}
