package com.galrotro.android.support.platform

import com.galrotro.api.model.EmailAddress

/** Whether the host offers a live chat with support. */
interface ChatFeatureDelegate {
    fun isChatSupported(): Boolean
}

/** The host's own help center, opened instead of the SDK's support pages when it has one. */
interface HelpCenterNavigator

/** Rewrites the support e-mail address before an e-mail is written to it. */
interface SupportEmailAddressTransformer {
    fun transformEmail(email: EmailAddress): EmailAddress
}

/** Rewrites the subject of a support e-mail. */
interface SupportEmailSubjectTransformer {
    fun transformSubject(subject: String?): String?
}

/** Rewrites the body of a support e-mail. */
interface SupportEmailBodyTransformer {
    fun transformBody(body: String?): String?
}
