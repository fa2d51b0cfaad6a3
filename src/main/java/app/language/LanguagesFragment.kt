/*
 * Shows a screen where languages can be searched and picked. Once the view exists it collects two
 * flows. Each Content state from the camera view model builds a fresh adapter, list layout,
 * spacing and search watcher, and then loads the languages into both the adapter and allLanguages.
 * The languages view model's text state sets the title and the search hint. The watcher and the
 * selection handler read mAdapter and allLanguages, which are set only after a Content emission
 * arrives.
 */
package app.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.LanguagesBinding
import app.core.extensions.hideKeyboard
import app.core.support.UiState
import app.ui.decoration.SpacingItemDecoration
import com.dortevex.lens.ui.camera.data.CameraViewModel
import com.dortevex.lens.ui.languages.Language
import com.dortevex.lens.ui.languages.data.LanguagesViewModel
import com.optimum.easylens.R
import kotlinx.coroutines.launch

class LanguagesFragment : LanguageHiltFragment() {

    private lateinit var binding: LanguagesBinding
    /**
     * Assigned only on a Content emission of languageFlow, so reading it before then throws.
     */
    lateinit var mAdapter: LanguagesAdapter

    private val cameraViewModel: CameraViewModel by activityViewModels()
    private val languagesViewModel: LanguagesViewModel by viewModels()

    /**
     * This is the unfiltered list that the search watcher filters from and restores on an empty
     * query.
     */
    val allLanguages: MutableList<Language> = mutableListOf()

    private var searchWatcher: LanguageSearchWatcher? = null

    companion object {
        const val START_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LanguagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.root.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view's lifecycle reaches CREATED and is cancelled
            // when it falls below, so a destroyed view leaves no collector behind.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // The two collectors run as sibling coroutines so neither blocks the other. Both
                // are cancelled together when repeatOnLifecycle ends its block.
                launch {
                    cameraViewModel.languageFlow.collect { state ->
                        if (state is UiState.Content) {
                            val space = resources.getDimension(R.dimen.space_medium).toInt()
                            // A new adapter is built on each emission, so a later Content state
                            // replaces the list and its listener entirely.
                            mAdapter = LanguagesAdapter().apply {
                                languageSelectedListener = LanguageSelectedHandler(this@LanguagesFragment)
                            }

                            binding.languageList.apply {
                                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                                adapter = mAdapter
                                // Old decorations are cleared first. Otherwise each emission would
                                // add another SpacingItemDecoration and the spacing would stack.
                                while (itemDecorationCount > 0) {
                                    removeItemDecorationAt(0)
                                }

                                addItemDecoration(SpacingItemDecoration(0, space, 0, 0))
                            }

                            // The watcher gets its own scratch list, which it refills on every
                            // non-blank query. It replaces the one an earlier emission added.
                            searchWatcher?.let { binding.searchInput.removeTextChangedListener(it) }
                            searchWatcher = LanguageSearchWatcher(mutableListOf(), this@LanguagesFragment)
                            binding.searchInput.addTextChangedListener(searchWatcher)

                            // The adapter copies this list, so clearing and refilling allLanguages
                            // below does not affect it.
                            mAdapter.setLanguages(state.data.languages)

                            // The list is cleared before it is refilled, so a repeated emission
                            // replaces the entries instead of duplicating them.
                            allLanguages.clear()
                            allLanguages.addAll(state.data.languages)
                        }
                    }
                }

                launch {
                    languagesViewModel.textDataState.collect { state ->
                        if (state is UiState.Content) {
                            binding.title.text = state.data.title
                            binding.searchInput.hint = state.data.inputText
                        }
                    }
                }
            }
        }

        // Set outside the coroutine, so the close button works before any language state arrives.
        binding.closeButton.setOnClickListener(CloseClickListener(this))
    }
}
