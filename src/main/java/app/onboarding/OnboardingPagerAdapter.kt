/*
 * Supplies the four onboarding pages to a ViewPager2. The pager calls createFragment for each
 * index from 0 to getItemCount minus 1.
 */
package app.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.onboarding.fragments.OnboardingFragment1
import app.onboarding.fragments.OnboardingFragment2
import app.onboarding.fragments.OnboardingFragment3
import app.onboarding.fragments.OnboardingFragment4

class OnboardingPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

    override fun getItemCount(): Int = 4

    private var position = 0

    /**
     * An index of 4 or more throws, so getItemCount and these branches must change together.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> OnboardingFragment1()
            1 -> OnboardingFragment2()
            2 -> OnboardingFragment3()
            3 -> OnboardingFragment4()
            else -> throw IllegalStateException("wrong position: $position")
        }
    }
}
