/*
 * Clears the activity's result text whenever a tab loses selection; selecting or reselecting a tab
 * does nothing.
 */
package app.pet.translator.audio

import com.google.android.material.tabs.TabLayout
import com.dortevex.lens.ui.pet_translator.ObnoLixActivity

class PetTabListener(
    private val activity: ObnoLixActivity,
) : TabLayout.OnTabSelectedListener {

    override fun onTabUnselected(tab: TabLayout.Tab?) {

        activity.binding.resultText.clear()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
