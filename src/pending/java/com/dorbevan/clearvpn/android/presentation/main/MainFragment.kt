/*
 * Hosts a tab pager of app sections and keeps it in step with MainViewModel. onViewCreated builds
 * the section order from the saved tab, installs the adapter and page listener, and jumps to the
 * adapter's home index once per view model. Destinations from the view model's state stream become
 * a page index in selectSection, which also passes section args and an analytics event back to the
 * view model. The page listener toggles the tab strip, its background and the back-press callback,
 * so back returns to the home page from any other page.
 */
package com.dorbevan.clearvpn.android.presentation.main

import analytics.AnalyticsEvents
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import base.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.dorbevan.clearvpn.android.R
import app.support.hide
import app.support.show
import kotlinx.android.synthetic.main.fragment_main.*
import app.model.Destination
import mainscreen.MainFragmentSectionAdapter
import mainscreen.MainViewModel
import mainscreen.SectionArgs
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import preferences.SavedTab
import sections.Section
import sections.TabsViewModel

class MainFragment : BaseFragment() {

    companion object {
        private const val INITIAL_INDEX = 0

        /**
         * Moves the pager first and only then reads the bundle, so if reading throws, the page has
         * already changed but no args or analytics event reach the view model.
         */
        private fun selectSection(fragment: MainFragment, section: Destination, bundle: Bundle?) {
            val selectedSection = when (section) {
                Destination.SHORTCUTS -> Section.SHORTCUTS
                Destination.SETTINGS -> Section.SETTINGS
                Destination.HOME -> Section.HOME
            }
            val sectionAdapter = with(fragment.vpTabPager) {
                adapter as MainFragmentSectionAdapter
            }
            // An empty adapter falls back to index 0, while a section that is not in the list
            // gives indexOf's -1.
            val index = if (sectionAdapter.sections.isEmpty()) {
                INITIAL_INDEX
            } else {
                sectionAdapter.sections.indexOf(selectedSection)
            }

            fragment.vpTabPager?.setCurrentItem(index, true)

            val sectionArgs = if (bundle != null) {
                // Sets the class loader so that parcelable values stored in the bundle can be read
                // back.
                bundle.classLoader = SectionArgs::class.java.classLoader
                // Fails on an unknown section index; the caller swallows the exception
                Section.values()[bundle.getInt("key_section")]
                val args = SectionArgs(
                    selectedSection,
                    bundle.getString("utm_source"),
                    bundle.getString("utm_medium"),
                    bundle.getString("utm_campaign")
                )
                // Any missing UTM value is sent as an empty string in the analytics event.
                fragment.mainViewModel.track(
                    AnalyticsEvents.SectionOpened(
                        selectedSection,
                        args.utmMedium ?: "",
                        args.utmSource ?: "",
                        args.utmCampaign ?: ""
                    )
                )
                args
            } else {
                SectionArgs(selectedSection, null, null, null)
            }
            fragment.mainViewModel.selectSection(sectionArgs)
        }
    }

    override val layoutId = R.layout.fragment_main

    private val mainViewModel by viewModel<MainViewModel>()
    private val tabsViewModel by lazy { getKoin().get<TabsViewModel>() }

    private val handler = Handler()

    /**
     * Starts disabled, and onPageSelected enables it only while the pager is off the home index.
     * On the home page, back therefore goes to the activity's other handlers.
     */
    private val backPressCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            val sectionAdapter = with(vpTabPager) {
                adapter as MainFragmentSectionAdapter
            }
            val homeIndex = sectionAdapter.homeIndex()
            vpTabPager?.setCurrentItem(homeIndex, true)
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val sectionAdapter = with(vpTabPager) {
                adapter as MainFragmentSectionAdapter
            }
            val homeIndex = sectionAdapter.homeIndex()
            // This looks up the section at the home index, not at the selected position. An empty
            // adapter counts as HOME.
            val selectedSection = if (sectionAdapter.sections.isEmpty()) {
                Section.HOME
            } else {
                sectionAdapter.sections[sectionAdapter.homeIndex()]
            }

            backPressCallback.isEnabled = position != homeIndex
            if (position != homeIndex) {
                tlPageTabs?.hide()
                flTabsContainer?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
            } else {
                tlPageTabs?.show()
                if (selectedSection == Section.HOME) {
                    flTabsContainer?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
                } else {
                    flTabsContainer?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorNavBar))
                }
            }
        }
    }

    enum class MainEvent {
        RATE_FLOW,
        INTRO_OFFER
    }

    override fun handleEvent(event: Enum<*>, bundle: Bundle?) {
        // The cast throws for any enum other than MainEvent.
        when (event as MainEvent) {
            // Navigation runs 200 ms later through the handler. onDestroy removes every pending
            // post, so the post cannot fire after the fragment is destroyed.
            MainEvent.INTRO_OFFER -> handler.postDelayed({
                navController().navigate(R.id.to_intro_offer, bundle)
            }, 200)

            // Opens the rate screen at once, with all three UTM keys present but set to null.
            MainEvent.RATE_FLOW -> navController().navigate(
                R.id.to_rate,
                bundleOf("utm_source" to null, "utm_medium" to null, "utm_campaign" to null)
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().window.setBackgroundDrawableResource(R.drawable.bg_main_gradient)
        observeEvents(mainViewModel)

        mainViewModel.state.observe(viewLifecycleOwner, Observer { eventState ->
            val event = eventState.handleEvent()
            // A null event leaves the pager alone. Any exception from selectSection is ignored, so
            // the pager stays wherever selectSection had moved it.
            if (event != null) {
                try {
                    selectSection(this@MainFragment, event, eventState.bundle)
                } catch (e: Exception) {
                }
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering with this fragment as the lifecycle owner means the callback acts only while
        // the fragment is started. It is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including a return from screens opened by handleEvent.
        mainViewModel.resumeEvent.call(Unit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pads the root by the top system inset, and requestApplyInsets makes the listener run now
        // rather than waiting for the next inset change.
        ViewCompat.setOnApplyWindowInsetsListener(clFragmentMain) { _, insets ->
            clFragmentMain?.updatePadding(top = insets.systemWindowInsetTop)
            insets
        }
        ViewCompat.requestApplyInsets(view)

        vpTabPager.apply {
            val sections = Section.values().toList()
            val selectedSection = when (tabsViewModel.tabs.currentTab()) {
                SavedTab.SETTINGS -> Section.SETTINGS
                SavedTab.HOME -> Section.HOME
                SavedTab.SHORTCUTS -> Section.SHORTCUTS
                // INSIGHTS has no page of its own and falls back to HOME.
                SavedTab.INSIGHTS -> Section.HOME
            }

            // HOME keeps enum order. Any other saved section is placed between the first and last
            // of the remaining sections: with others [A, B, C] and saved S, the list is [A, S, C].
            // Sections between the first and last are left out, and if there are no other
            // sections, first() throws.
            val sectionsSorted = if (selectedSection == Section.HOME) {
                sections
            } else {
                val (middleItems, otherItems) = sections.partition { it == selectedSection }
                val firstItem = otherItems.first()
                val lastItem = otherItems.last()

                val list = mutableListOf<Section>().apply {
                    add(firstItem)
                    addAll(middleItems)
                    add(lastItem)
                }
                list
            }
            adapter = MainFragmentSectionAdapter(this@MainFragment, sectionsSorted)
            registerOnPageChangeCallback(pageChangeCallback)
        }

        // Creates one tab per page, with no text or icon set.
        TabLayoutMediator(tlPageTabs, vpTabPager) { _, _ -> }.attach()

        // The flag lives on the view model, so only the first view built for that view model jumps
        // to home, and it does so without animation.
        if (mainViewModel.needsInitialSelection) {
            mainViewModel.needsInitialSelection = false
            val sectionAdapter = with(vpTabPager) {
                adapter as MainFragmentSectionAdapter
            }
            vpTabPager.setCurrentItem(sectionAdapter.homeIndex(), false)
        }
    }
}
