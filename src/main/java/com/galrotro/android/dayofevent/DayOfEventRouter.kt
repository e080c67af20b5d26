/*
 * Builds intents that open the SDK's day-of-event screens in GalroTroActivity. Each intent names a
 * screen key and carries a Bundle of the ids or support data that screen reads. Sign-in state and
 * the sign-in intent come from the OAuth client.
 */
package com.galrotro.android.dayofevent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.galrotro.android.sdk.auth.OAuthClient
import com.galrotro.android.sdk.ui.GalroTroActivity
import com.galrotro.android.support.platform.SupportCategory

/** The intents of the day-of-event screens, and of the sign-in page they need. */
class DayOfEventRouter(private val context: Context, private val oAuthClient: OAuthClient) {
    /**
     * Answers straight from the OAuth client, with no caching.
     */
    fun isSignedIn(): Boolean = oAuthClient.isLoggedIn()

    /**
     * The OAuth client builds the sign-in intent for this router's context.
     */
    fun signIn(): Intent = oAuthClient.signInIntent(context)

    /**
     * Goes through screen(), so the intent carries only the event id.
     */
    fun eventTickets(eventId: String): Intent = screen(GalroTroActivity.EVENT_TICKETS, eventId)

    /**
     * Same Bundle as eventTickets; only the screen key differs.
     */
    fun ticketsCarousel(eventId: String): Intent = screen(GalroTroActivity.TICKETS_CAROUSEL, eventId)

    /**
     * The screenshot screen needs all three ids, each under its own key.
     */
    fun ticketScreenshot(eventId: String, ticketGroupId: String, ticketId: String): Intent =
        GalroTroActivity.intent(context, GalroTroActivity.TICKET_SCREENSHOT, Bundle().apply {
            putString(GalroTroActivity.ARG_EVENT_ID, eventId)
            putString(GalroTroActivity.ARG_TICKET_GROUP_ID, ticketGroupId)
            putString(GalroTroActivity.ARG_TICKET_ID, ticketId)
        })

    fun contactSupport(categories: List<SupportCategory>): Intent =
        GalroTroActivity.intent(context, GalroTroActivity.SUPPORT, Bundle().apply {
            // The categories are copied into an ArrayList because putParcelableArrayList takes
            // only that type, so any List can be passed.
            putParcelableArrayList(GalroTroActivity.ARG_SUPPORT_CATEGORIES, ArrayList(categories))
        })

    fun supportMethods(category: SupportCategory.SupportContactMethods): Intent =
        GalroTroActivity.intent(context, GalroTroActivity.SUPPORT_METHODS, Bundle().apply {
            // Carries the single chosen category, not a list.
            putParcelable(GalroTroActivity.ARG_SUPPORT_CATEGORY, category)
        })

    /**
     * Shared by the screens whose only argument is the event id.
     */
    private fun screen(screen: String, eventId: String) =
        GalroTroActivity.intent(context, screen, Bundle().apply { putString(GalroTroActivity.ARG_EVENT_ID, eventId) })
}
