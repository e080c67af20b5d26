package com.galrotro.android.support.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.Action.Meta.ContactSupportTopic.Action as TopicAction
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.platform.SupportCategory

/**
 * The support screens' navigator: categories open through the navigator its host sets as
 * [delegate]; contact methods open the dialer or the mail app. Chat has no app here, so it opens
 * nothing.
 */
class DelegatingSupportInfoNavigator {
    var delegate: DayOfEventNavigator? = null

    /** The categories of a support topic's actions, as the delegate offers them; none without one. */
    fun supportCategories(topicActions: List<TopicAction>): List<SupportCategory> =
        delegate?.supportCategories(topicActions).orEmpty()

    fun openCategory(context: Context, category: SupportCategory) {
        delegate?.openSupportCategory(context, category)
    }

    fun openContactMethod(context: Context, method: ContactMethod) {
        val intent = when (method) {
            is ContactMethod.CallContactMethod -> Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", method.phoneNumber.value, null))
            is ContactMethod.EmailContactMethod -> Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", method.email.value, null))
                .putExtra(Intent.EXTRA_SUBJECT, method.subject)
                .putExtra(Intent.EXTRA_TEXT, method.body)
            is ContactMethod.ChatContactMethod -> return
        }
        context.startActivity(intent)
    }
}
