package com.galrotro.android.common

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.telephony.PhoneNumberUtils
import android.telephony.TelephonyManager
import androidx.core.os.ConfigurationCompat
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import java.util.Locale

object PhoneNumbers {
    /**
     * Returns a string with the phone number formatted for the API, which is the E.164 standard
     *
     * @param context The context
     * @param phoneNumber A raw phone number string from user input
     * @return the formatted phone number or the original number if the format is invalid
     */
    @JvmStatic
    fun formatPhoneNumberForApi(context: Context, phoneNumber: String): String {
        // formatNumberToE164 yields null when the number can't be parsed for the country, so the
        // raw user input is returned unchanged.
        return PhoneNumberUtils.formatNumberToE164(phoneNumber, phoneCountryCode(context)) ?: phoneNumber
    }

    /**
     * Returns a string with the phone number formatted for display, using the country of the
     * phone's network or, failing that, of the device locale
     *
     * @param context The context
     * @param phoneNumber A raw phone number string from user input
     * @return the formatted phone number, or null if the given number is null
     */
    @JvmStatic
    fun formatPhoneNumberForDisplay(context: Context, phoneNumber: String?): String? {
        return if (phoneNumber != null) {
            PhoneNumberUtils.formatNumber(phoneNumber, phoneCountryCode(context))
        } else phoneNumber
    }

    /**
     * Method should be used _only_ as a fallback when we're lacking a Context
     *
     * This does not take into account the network country of the phone
     *
     * @param phoneNumber A raw phone number string from user input
     * @return the formatted phone number or the original number if the format is invalid
     */
    @JvmStatic
    fun formatPhoneNumberWithDefaultLocale(phoneNumber: String): String {
        return PhoneNumberUtils.formatNumberToE164(phoneNumber, Locale.getDefault().country.takeIf { it.isNotEmpty() } ?: Locale.US.country) ?: phoneNumber
    }

    /**
     * The country is resolved once, when the watcher is made, and applies to every later edit.
     */
    @JvmStatic
    fun getPhoneFormattingTextWatcher(context: Context): PhoneNumberFormattingTextWatcher {
        return PhoneNumberFormattingTextWatcher(phoneCountryCode(context))
    }

    /**
     * The 2 letter country code of the phone's network, falling back to the country of the
     * device locale
     *
     * This is synchronous and will return immediately
     */
    private fun phoneCountryCode(context: Context): String {
        // A safe cast, so a device without a telephony service gets null here and falls back to
        // the locale.
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val simCountry = tm?.networkCountryIso

        // Locale.ROOT keeps the case mapping the same whatever the device language, so the code is
        // always plain ASCII uppercase.
        if (isNotNullOrEmpty(simCountry)) {
            //If the network country is known
            return simCountry!!.uppercase(Locale.ROOT)
        }

        // The first entry is the user's most preferred locale.
        val languageCountry = ConfigurationCompat.getLocales(context.resources.configuration)[0]?.country
        return languageCountry?.takeIf { it.isNotEmpty() } ?: Locale.US.country
    }
}
