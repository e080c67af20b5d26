/*
 * Turns contact-support topic actions from the event tickets response into support categories, and
 * opens the day-of-event screens. The top-level mapper builds categories from the raw actions. The
 * navigator applies its chat setting to that result and hands the list to the contact-support
 * screen. Every other screen goes through an intent from the router container, and all of them are
 * started by one helper that adapts to the context type.
 */
package com.galrotro.android.dayofevent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.Action.Meta.ContactSupportTopic.Action as TopicAction
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.Action.Meta.ContactSupportTopic.Action.Meta.Action as ContactAction
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.platform.HelpCenterNavigator
import com.galrotro.android.support.platform.SupportCategory
import com.galrotro.android.support.platform.SupportEmailAddressTransformer
import com.galrotro.android.support.platform.SupportEmailBodyTransformer
import com.galrotro.android.support.platform.SupportEmailSubjectTransformer
import com.galrotro.api.model.EmailAddress
import com.galrotro.api.model.PhoneNumber

/**
 * Maps contact support topic actions to support categories. Actions without a type
 * fall back to [defaultSupportCategory].
 */
fun actionsToContactMethods(
    actions: List<TopicAction>,
    emailAddressTransformer: SupportEmailAddressTransformer,
    emailSubjectTransformer: SupportEmailSubjectTransformer,
    emailBodyTransformer: SupportEmailBodyTransformer,
    defaultSupportCategory: SupportCategory,
): List<SupportCategory> {
    // The output keeps the input's order and length, with one category per action, so an empty
    // list gives an empty list.
    return actions.map { action ->
        when (action.type) {
            TopicAction.Type.CONTACT_CATEGORY -> {
                val methods = action.meta.actions.map { contactMethod ->
                    when (contactMethod.type!!) {
                        ContactAction.Type.CALL -> {
                            ContactMethod.CallContactMethod(
                                title = contactMethod.text!!,
                                phoneNumber = PhoneNumber(contactMethod.meta!!.phoneNumber!!),
                            )
                        }
                        // Only the address is required, while subject and body go to their
                        // transformers without a null check of their own.
                        ContactAction.Type.EMAIL -> {
                            ContactMethod.EmailContactMethod(
                                title = contactMethod.text!!,
                                email = emailAddressTransformer.transformEmail(
                                    EmailAddress(contactMethod.meta!!.email!!)
                                ),
                                subject = emailSubjectTransformer.transformSubject(contactMethod.meta!!.emailSubject),
                                body = emailBodyTransformer.transformBody(contactMethod.meta!!.emailBody),
                            )
                        }
                        ContactAction.Type.CHAT -> ContactMethod.ChatContactMethod(
                            title = contactMethod.text!!,
                            notes = contactMethod.meta!!.zendeskNotes,
                            tags = contactMethod.meta!!.zendeskChatTags,
                        )
                    }
                }
                SupportCategory.SupportContactMethods(
                    title = action.text,
                    contactMethods = methods,
                )
            }
            // A webview action must have a url, and without one this throws.
            TopicAction.Type.WEBVIEW -> SupportCategory.SupportWebview(
                title = action.text,
                url = action.meta.url!!,
            )
            // An action with no type is not dropped but replaced by the injected default category.
            // For example, three actions with one untyped still give three categories.
            null -> defaultSupportCategory
        }
    }
}

/**
 * The day-of-event navigator: opens the screens through the routers of [routers]. Chat contact
 * methods are offered only when [chatSupported]; [helpCenterNavigator] is the host's own help
 * center, when it has one.
 */
class DayOfEventNavigatorDelegate(
    private val routers: DayOfEventRouterContainer,
    private val helpCenterNavigator: HelpCenterNavigator?,
    private val chatSupported: Boolean,
    private val emailAddressTransformer: SupportEmailAddressTransformer,
    private val emailSubjectTransformer: SupportEmailSubjectTransformer,
    private val emailBodyTransformer: SupportEmailBodyTransformer,
    private val defaultSupportCategory: SupportCategory,
) : DayOfEventNavigator {

    override fun isSignedIn(): Boolean = routers.dayOfEventRouter.isSignedIn()

    override fun redirectToSignIn(context: Context) = start(context, routers.dayOfEventRouter.signIn())

    override fun openEventTickets(context: Context, eventId: String) =
        start(context, routers.dayOfEventRouter.eventTickets(eventId))

    override fun openTicketsCarousel(context: Context, eventId: String) =
        start(context, routers.dayOfEventRouter.ticketsCarousel(eventId))

    override fun openTicketScreenshot(context: Context, eventId: String, ticketGroupId: String, ticketId: String) =
        start(context, routers.dayOfEventRouter.ticketScreenshot(eventId, ticketGroupId, ticketId))

    override fun openTicketSale(context: Context, eventId: String) =
        start(context, routers.ticketSaleRouter.ticketSale(eventId))

    override fun openTransfer(context: Context, eventId: String) =
        start(context, routers.transferRouter.transfer(eventId))

    override fun openTransferAccept(context: Context, transferId: String) =
        start(context, routers.transferAcceptRouter.transferAccept(transferId))

    /**
     * Builds the categories first. When chat is off, it then removes chat methods from each
     * contact-methods category, and other kinds pass through untouched. For example, a category
     * with call, chat and email becomes call and email. A category whose only method was chat is
     * kept, with an empty method list.
     */
    override fun supportCategories(topicActions: List<TopicAction>): List<SupportCategory> =
        actionsToContactMethods(
            topicActions,
            emailAddressTransformer,
            emailSubjectTransformer,
            emailBodyTransformer,
            defaultSupportCategory,
        ).map { category ->
            if (chatSupported || category !is SupportCategory.SupportContactMethods) category
            else category.copy(contactMethods = category.contactMethods.filter { it !is ContactMethod.ChatContactMethod })
        }

    /**
     * Passes the already filtered categories, so the contact-support screen never sees chat
     * methods when chat is off.
     */
    override fun openContactSupport(context: Context, topicActions: List<TopicAction>) =
        start(context, routers.dayOfEventRouter.contactSupport(supportCategories(topicActions)))

    /**
     * A webview category bypasses the routers: its url goes out as an ACTION_VIEW intent for
     * whatever app handles it.
     */
    override fun openSupportCategory(context: Context, category: SupportCategory) = when (category) {
        is SupportCategory.SupportContactMethods -> start(context, routers.dayOfEventRouter.supportMethods(category))
        is SupportCategory.SupportWebview -> start(context, Intent(Intent.ACTION_VIEW, Uri.parse(category.url)))
    }

    private fun start(context: Context, intent: Intent) {
        // Starting an activity from a non-Activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK, while from an Activity the new screen joins the caller's task.
        // The flag is added to the given intent in place.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
