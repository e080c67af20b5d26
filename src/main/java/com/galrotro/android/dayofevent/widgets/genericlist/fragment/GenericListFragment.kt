/*
 * Shows one generic list on its own screen: onViewCreated reads the title and the item bundles
 * from the arguments and adds one row per item in list order, and a tap opens the item's URL in a
 * custom tab. Dependencies are injected in onAttach, before super.onAttach runs.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.widgets.genericlist.GenericContentAnalytics
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListRowItemView
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.sdk.ui.GalroTroActivity
import com.galrotro.android.sdk.ui.GalroTroFragment
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.utilities.chrome.CustomTabsController
import javax.inject.Inject

/** A generic list widget of an event, opened in full: its title and items (bundles of [ITEM_TITLE], [ITEM_SUBTITLE], [ITEM_URL]). */
class GenericListFragment : BaseGalroTroFragment() {
    companion object {
        interface Injector {
            fun inject(fragment: GenericListFragment)
        }

        // The fields of each item's bundle in the ARG_ITEMS list.
        const val ITEM_TITLE = "title"
        const val ITEM_SUBTITLE = "subtitle"
        const val ITEM_URL = "url"
    }

    /**
     * Each lateinit field throws UninitializedPropertyAccessException if it is read before
     * onAttach injects it.
     */
    @Inject
    lateinit var analytics: GenericContentAnalytics

    @Inject
    lateinit var authenticatedRedirector: DayOfEventNavigator

    @Inject
    lateinit var customTabController: CustomTabsController

    @Inject
    lateinit var dayOfEventTracking: DayOfEventTracking

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory2

    override fun onAttach(context: Context) {
        GalroTroFragment.componentOf(this).inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws IllegalStateException if the fragment has no arguments.
        val args = requireArguments()
        requireActivity().title = args.getString(GalroTroActivity.ARG_TITLE)
        // A missing item list adds no rows.
        args.getParcelableArrayList<Bundle>(GalroTroActivity.ARG_ITEMS)?.forEach { item ->
            val url = item.getString(ITEM_URL)
            addToScreen(GenericListRowItemView(requireContext()).apply {
                // Rows without a URL get a null listener, so tapping them does nothing and they
                // use the plainer body style.
                setData(item.getString(ITEM_TITLE), item.getString(ITEM_SUBTITLE), url?.let { View.OnClickListener { customTabController.openUrl(url) } })
            })
        }
    }
}
