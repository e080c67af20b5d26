package com.galrotro.android.dayofevent.widgets.directions.view

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetController
import com.galrotro.android.ui.R
import com.galrotro.android.utilities.chrome.CustomTabsController
import io.reactivex.disposables.Disposable

/** The directions widget: the venue, the route there from where the device is, and links to directions and a ride. */
class MapWidgetView(context: Context) : LinearLayout(context) {
    private val route = TextView(context)

    init {
        orientation = VERTICAL
    }

    /** Shows [data]; the route comes from [controller] when the device's location is known. */
    fun bind(data: WidgetsResponse.Widget.Directions.Data, controller: MapWidgetController, customTabsController: CustomTabsController): Disposable {
        removeAllViews()
        addText(data.title ?: context.getString(R.string.sg_widget_directions))
        addText(listOfNotNull(data.venueName, data.address).joinToString("\n"))
        addView(route)
        addText(context.getString(R.string.sg_widget_directions)).setOnClickListener {
            customTabsController.openUrl("https://www.google.com/maps/dir/?api=1&destination=${data.latitude},${data.longitude}")
        }
        addView(MapWidgetLyftView(context).apply { setDestination(data.latitude, data.longitude, customTabsController) })
        return controller.route(context, data).subscribe({
            route.text = context.getString(R.string.sg_widget_route, it.duration, it.distance)
        }, CrashReporter.crashReporter::failsafe)
    }

    private fun addText(text: String) = TextView(context).also {
        it.text = text
        it.setTextAppearance(android.R.style.TextAppearance_Material_Subhead)
        addView(it)
    }
}
