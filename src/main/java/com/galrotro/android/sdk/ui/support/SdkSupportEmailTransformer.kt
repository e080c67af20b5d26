package com.galrotro.android.sdk.ui.support

import android.content.Context
import com.galrotro.android.support.platform.SupportEmailAddressTransformer
import com.galrotro.android.support.platform.SupportEmailBodyTransformer
import com.galrotro.android.support.platform.SupportEmailSubjectTransformer
import com.galrotro.api.model.EmailAddress

/**
 * The SDK's support e-mails: to the address and with the subject the API gives; the body ends with
 * the app the user writes from, so that support knows it.
 */
class SdkSupportEmailTransformer(private val context: Context) :
    SupportEmailAddressTransformer, SupportEmailSubjectTransformer, SupportEmailBodyTransformer {

    override fun transformEmail(email: EmailAddress): EmailAddress = email

    override fun transformSubject(subject: String?): String? = subject

    override fun transformBody(body: String?): String {
        val app = context.applicationInfo.loadLabel(context.packageManager)
        return if (body.isNullOrEmpty()) "($app)" else "$body\n\n($app)"
    }
}
