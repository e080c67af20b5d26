/*
 * Turns an event's widgets response into views, one per non-null widget, by matching each widget's
 * type to its view and wiring the view to objects the caller owns. Every Spotify widget gets the
 * same MediaPlayer, and each map's route request goes into the caller's CompositeDisposable, so
 * clearing it cancels them. JvmName makes views a static method of EventWidgets for Java.
 */
@file:JvmName("EventWidgets")

package com.galrotro.android.dayofevent.widgets

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetController
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetView
import com.galrotro.android.dayofevent.widgets.genericlist.fragment.GenericListFragment
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListBannerView
import com.galrotro.android.dayofevent.widgets.snapchat.compose.SnapchatWidget
import com.galrotro.android.dayofevent.widgets.spotify.InteropSpotifyWidgetView
import com.galrotro.android.dayofevent.widgets.spotify.SpotifyPreviewPlayer
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetData
import com.galrotro.android.sdk.ui.GalroTroActivity
import com.galrotro.android.utilities.chrome.CustomTabsController
import io.reactivex.disposables.CompositeDisposable

/**
 * The views of an event's widgets for the event tickets screen, in the response's order: the
 * directions map, generic lists (opened in full on their own screen), Snapchat and Spotify. The
 * directions' route loads in [disposables].
 */
fun views(
    context: Context,
    response: WidgetsResponse,
    mapWidgetController: MapWidgetController,
    mediaPlayer: MediaPlayer,
    customTabsController: CustomTabsController,
    disposables: CompositeDisposable,
): List<View> = (response.widgets as List<Widget?>).mapNotNull { widget ->
    when (widget) {
        is Widget.Directions -> MapWidgetView(context).also {
            disposables.add(it.bind(widget.data, mapWidgetController, customTabsController))
        }
        is Widget.GenericList -> GenericListBannerView(context).also {
            val data = widget.data
            // One bundle per item under the ITEM_* keys that GenericListFragment reads back; a
            // null item list gives no bundles and a count of 0.
            val items = data.items.orEmpty().map { item ->
                bundleOf(GenericListFragment.ITEM_TITLE to item.title, GenericListFragment.ITEM_SUBTITLE to item.subtitle, GenericListFragment.ITEM_URL to item.url)
            }
            it.setData(data.title.orEmpty(), items.size) {
                val args = Bundle().apply {
                    putString(GalroTroActivity.ARG_TITLE, data.title)
                    // putParcelableArrayList takes an ArrayList, hence the copy of the mapped
                    // list.
                    putParcelableArrayList(GalroTroActivity.ARG_ITEMS, ArrayList(items))
                }
                context.startActivity(GalroTroActivity.intent(context, GalroTroActivity.GENERIC_LIST, args))
            }
        }
        is Widget.Snapchat -> SgComposeView(context).also {
            val data = widget.data
            // The button opens the widget's link in a custom tab, and does nothing when the link
            // is null.
            it.setContent { SnapchatWidget(data.header, data.buttonText) { data.url?.let(customTabsController::openUrl) } }
        }
        is Widget.Spotify -> InteropSpotifyWidgetView(context).also {
            // A null widget id gives an empty request id; the view reads its tracks from the
            // widget itself.
            it.widgetData = WidgetData(WidgetsResponse.WidgetRequest(widget.id.orEmpty()), widget)
            it.listener = SpotifyPreviewPlayer(it, mediaPlayer, customTabsController)
        }
        // The when has no else, so it compiles only while its branches cover every Widget; a null
        // entry gives no view and mapNotNull drops it.
        null -> null
    }
}
