/*
 * Orders Category items by score, highest first, after rounding each score to three decimals. For
 * example, 0.8123 and 0.8119 both become 0.812 and compare equal. A null parse result sorts after
 * every number.
 */
package app.pet.translator.audio

import org.tensorflow.lite.support.label.Category
import java.text.NumberFormat

/**
 * Both arguments are cast to Category, so any other type throws ClassCastException.
 */
internal class NullableScoreComparator<T> (private val numberFormat: NumberFormat) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val n1 = numberFormat.parse(String.format("%.3f", (o1 as Category).score))?.toDouble()
        val n2 = numberFormat.parse(String.format("%.3f", (o2 as Category).score))?.toDouble()
        // The arguments are swapped, which makes the order descending.
        return compareValues(n2, n1)
    }
}
