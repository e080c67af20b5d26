package com.galrotro.android.dayofevent

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.Action.Meta.ContactSupportTopic.Action as TopicAction
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.Action.Meta.ContactSupportTopic.Action.Meta.Action as ContactAction
import com.galrotro.android.support.platform.ContactMethod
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
    // Yields one category per action, in the same order; an empty list gives an empty list.
    return actions.map { action ->
        when (action.type) {
            TopicAction.Type.CONTACT_CATEGORY -> {
                // Each nested contact action must carry a type, text and meta, plus the field its
                // type needs. Any missing one throws NullPointerException and fails the whole
                // mapping, not just that entry.
                val methods = action.meta.actions.map { contactMethod ->
                    when (contactMethod.type!!) {
                        ContactAction.Type.CALL -> {
                            ContactMethod.CallContactMethod(
                                title = contactMethod.text!!,
                                phoneNumber = PhoneNumber(contactMethod.meta!!.phoneNumber!!),
                            )
                        }
                        // Only the address is required; subject and body may be null and go to the
                        // transformers as they are.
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
                    actions = methods,
                )
            }
            // A webview action without a url throws rather than being skipped.
            TopicAction.Type.WEBVIEW -> SupportCategory.SupportWebview(
                title = action.text,
                url = action.meta.url!!,
            )
            // Actions with no type all map to the same injected default instance.
            null -> defaultSupportCategory
        }
    }
}
