/*
 * Orders Category items by score, highest first, after rounding each score to three decimals. A
 * score that fails to parse counts as 0.0, and an argument that is not a Category throws
 * ClassCastException.
 */
package app.pet.translator.audio

import org.tensorflow.lite.support.label.Category
import java.text.NumberFormat

internal class PrimitiveScoreComparator<T> (private val numberFormat: NumberFormat) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val text1 = String.format("%.3f", (o1 as Category).score)
        val n1 = numberFormat.parse(text1)?.toDouble() ?: 0.0
        val text2 = String.format("%.3f", (o2 as Category).score)
        val n2 = numberFormat.parse(text2)?.toDouble() ?: 0.0
        // Swapping the arguments makes it descending: with scores 0.9 and 0.5, compareValues(0.5,
        // 0.9) is negative, so 0.9 comes first.
        return compareValues(n2, n1)
    }

}
