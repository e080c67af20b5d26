/*
 * Builds the key-value map sent to update a user's account. Each setter writes one snake_case key
 * into a private map and returns the same builder for chaining, and build hands out a copy.
 * Instances come only from create, since the constructor is private.
 */
package com.galrotro.android.users

import java.util.HashMap

/**
 * Creates parameters for updating user's account info
 */
class UpdateAccountParams private constructor() {
    /**
     * Setting the same field twice keeps only the last value; unset fields are absent, so an
     * untouched builder yields an empty map.
     */
    private val map: MutableMap<String, Any> = HashMap()

    fun setFirstName(firstName: String): UpdateAccountParams {
        map["first_name"] = firstName
        return this
    }

    fun setLastName(lastName: String): UpdateAccountParams {
        map["last_name"] = lastName
        return this
    }

    fun setCity(city: String): UpdateAccountParams {
        map["city"] = city
        return this
    }

    fun setState(state: String): UpdateAccountParams {
        map["state"] = state
        return this
    }

    fun setPostalCode(postalCode: String): UpdateAccountParams {
        map["postal_code"] = postalCode
        return this
    }

    fun setCountry(country: String): UpdateAccountParams {
        map["country"] = country
        return this
    }

    fun setLocation(location: String): UpdateAccountParams {
        map["location"] = location
        return this
    }

    /**
     * Update GalroTro Account Email Preferences.
     */
    fun setEmailPreferences(
        eventAlerts: Boolean,
        ticketAlerts: Boolean,
        productNews: Boolean,
        galrotroSpotlight: Boolean
    ): UpdateAccountParams {
        // Written as four flat entries with dotted keys rather than a nested map, and all four are
        // always set together; for example, (true, false, false, true) stores two true and two
        // false entries.
        map["email_preferences.event_alerts"] = eventAlerts
        map["email_preferences.ticket_alerts"] = ticketAlerts
        map["email_preferences.product_news"] = productNews
        map["email_preferences.galrotro_spotlight"] = galrotroSpotlight
        return this
    }

    fun setPromoCode(promoCode: String): UpdateAccountParams {
        map["promo_code"] = promoCode
        return this
    }

    fun setUsername(username: String): UpdateAccountParams {
        map["username"] = username
        return this
    }

    fun setMobilePhone(mobilePhone: String): UpdateAccountParams {
        map["mobile_phone"] = mobilePhone
        return this
    }

    fun build(): Map<String, Any> {
        // A copy, so setters called after build do not change a map already handed out, and two
        // build calls give two independent maps.
        return HashMap(map)
    }

    companion object {
        /**
         * Each call starts a new builder with an empty map.
         */
        fun create(): UpdateAccountParams {
            return UpdateAccountParams()
        }
    }
}
