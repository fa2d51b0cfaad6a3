/*
 * Gives a ViewPager2 two pages, each a fresh ObnoLixFragment. Page 0 gets pet_type 1 and page 1
 * gets pet_type 2, which selects the image that page shows.
 */
package app.pet.translator.audio

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PetPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    /**
     * Must stay in step with the positions handled in createFragment.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> ObnoLixFragment().apply {
                arguments = Bundle().apply {
                    putInt("pet_type", 1)
                }
            }
            1 -> ObnoLixFragment().apply {
                arguments = Bundle().apply {
                    putInt("pet_type", 2)
                }
            }
            else -> {
                // Only reached if a position other than 0 or 1 is requested.
                throw IllegalStateException("wrong position: $position")
            }
        }
    }
}
