/*
 * Builds one Android view per profile form field described by an InfoGateFieldData, chooses a
 * layout from the field's type string, prefills the view from stored profile values and wires
 * listeners that record the user's edits. A caller assigns oldProfileData, then calls
 * getFieldLayoutView for each field and adds the returned view itself. Each builder colours text
 * with the card style and then shows either editable inputs or read-only text depending on
 * field.editable. All fields share the single newProfileData map: each accepted edit writes one
 * key into it, and the whole map is passed to listener.onProfileUpdated. Address fields load
 * country and state lists through networkHelper and open TextPicker dialogs, date fields open a
 * DatePickerDialog, and every builder returns null when inflater is null.
 */
package com.belravel.nba.mobile.home.recycler.utils

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.mls.skc.R
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.infogate.data.InfoGateFieldData
import com.belravel.nba.mobile.util.TextPickerDialogListener
import com.belravel.nba.mobile.widget.TextPicker
import com.belravel.nba.mobileapp.R as MobileR
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Class helper for inflate layouts for ssoForms.
 */
class CardSSOFormH16LayoutInflater(
    val inflater: LayoutInflater?,
    val context: Context,
    val activity: Activity?,
    val coroutineScope: CoroutineScope,
    val listener: ProfileUpdateListener?
) {

    /**
     * Stored profile values, keyed by field.key or, for address and seating fields, by each
     * sub-field's own profile key. It is read only while a view is being built, so it must be
     * assigned before getFieldLayoutView for the inputs to be prefilled. The listeners compare
     * against local copies taken at build time, not against this map.
     */
    var oldProfileData: Map<String, String> = mutableMapOf()
    /**
     * Edits collected from every field built by this instance. Entries are added or overwritten
     * per key and are removed only by the multi-option checkbox listener. Every report sends this
     * whole map, not just the key that changed.
     */
    var newProfileData: MutableMap<String, String> = mutableMapOf()
    /**
     * Helper object that address fields use to load country and state lists; all such lookups go
     * through this property.
     */
    var networkHelper = CardSSOFormH16NetworkHelper


    /**
     * Matches on field.type after lowercasing, so "Date" and "DATE" both reach the date builder.
     * Both "checkbox" and "optinbox" use the checkbox builder, and any unknown type falls back to
     * raw text. The function suspends because the address builder waits for the country list. The
     * view that comes back is not yet attached to ssoFormLayout.
     */
    suspend fun getFieldLayoutView(field: InfoGateFieldData, ssoFormLayout: ViewGroup, style: Style): View? {
        return when (field.type.lowercase()) {
            "username" -> inflateUserNameFormField(field, ssoFormLayout, style)
            "address" -> inflateAddressFormField(field, ssoFormLayout, style)
            "phone" -> inflatePhoneFormField(field, ssoFormLayout, style)
            "rawtext" -> inflateRawTextFormField(field, ssoFormLayout, style)
            "date" -> inflateDateFormField(field, ssoFormLayout, style)
            "seating" -> inflateSeatingFormField(field, ssoFormLayout, style)
            "dropdown" -> inflateDropDownFormField(field, ssoFormLayout, style)
            "checkbox" -> inflateCheckboxFormField(field, ssoFormLayout, style)
            "optinbox" -> inflateCheckboxFormField(field, ssoFormLayout, style)
            else -> inflateRawTextFormField(field, ssoFormLayout, style)
        }
    }

    /**
     * Shows a label plus either an EditText (editable) or a read-only TextView holding the stored
     * value. An edit is checked when the input loses focus. A non-empty value that differs from
     * the stored one is written under field.key and reported. A non-empty unchanged value only
     * clears the error. An empty value shows the error only for mandatory fields. Example: stored
     * "Ann", typing "Anna" records "Anna", while retyping "Ann" records nothing.
     */
    private fun inflateRawTextFormField(field: InfoGateFieldData, ssoFormLayout: ViewGroup, style: Style): View? {
        inflater?.let {
            // attachToRoot is false: the parent only supplies layout params, and the view is not
            // added to it here.
            val v: View = it.inflate(R.layout.form_field_type_raw_text, ssoFormLayout, false)
            val rawTextLabel = v.findViewById(MobileR.id.raw_text_label) as TextView
            val rawTextField = v.findViewById(MobileR.id.raw_text_edit_input) as EditText
            val rawTextInputView = v.findViewById(MobileR.id.raw_text_input) as TextView
            val rawTextError = v.findViewById(MobileR.id.raw_text_error) as TextView

            // All three start hidden; the editable branch below picks which of the input or the
            // read-only text appears.
            rawTextError.hide()
            rawTextField.hide()
            rawTextInputView.hide()

            rawTextLabel.text = field.title
            // The title doubles as the hint, so an empty input still shows what it is for.
            rawTextField.hint = field.title
            rawTextInputView.hint = field.title

            rawTextLabel.setTextColor(style.getCardPrimaryTextColor(context))
            rawTextField.setTextColor(style.getCardPrimaryTextColor(context))
            rawTextInputView.setTextColor(style.getCardPrimaryTextColor(context))

            // Stays "" when nothing is stored, so any non-empty entry then counts as a change.
            var oldValue = ""
            // The containsKey guard keeps getValue from throwing NoSuchElementException for a
            // missing key.
            if (oldProfileData.isNotEmpty() && oldProfileData.containsKey(field.key)) {
                oldValue = oldProfileData.getValue(field.key)
                if (oldValue.isNotEmpty()) {
                    rawTextInputView.text = oldValue
                    rawTextField.setText(oldValue)
                }
            }
            if (field.editable) {
                rawTextField.show()
                rawTextInputView.hide()

                // Only the editable input carries the field key as its tag; the read-only view
                // gets none.
                rawTextField.tag = field.key
                // Checking runs on focus loss, not per keystroke, so text typed into an input that
                // never loses focus is never recorded.
                rawTextField.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        val newValue = rawTextField.text.toString()
                        // Clearing a non-mandatory input records nothing and leaves any earlier
                        // newProfileData entry for this key in place.
                        if (newValue.isNotEmpty() && newValue != oldValue) {
                            newProfileData[field.key] = newValue
                            listener?.onProfileUpdated(newProfileData)
                            rawTextError.hide()
                        } else if (newValue.isNotEmpty()) {
                            rawTextError.hide()
                        } else if (field.mandatory) {
                            rawTextError.show()
                            // The validation message replaces the layout's error text only when it
                            // is non-empty; otherwise the layout's own text stays.
                            field.validation?.errorMessage?.let { if (it.isNotEmpty()) rawTextError.text = it }
                        }
                    }
                }
            } else {
                rawTextField.hide()
                rawTextInputView.show()
            }

            // A field whose own key is in hiddenKeyList is still built, wired and returned, just
            // hidden.
            if (field.hiddenKeyList.contains(field.key)) v.hide()

            return v
        } ?: run {
            // With no inflater no view can be built.
            return null
        }
    }

    /**
     * Same steps and focus rules as inflateRawTextFormField, with only the username layout
     * resource differing; keep the two in step when changing either.
     */
    private fun inflateUserNameFormField(field: InfoGateFieldData, ssoFormLayout: ViewGroup, style: Style): View? {
        inflater?.let {
            val v: View = it.inflate(R.layout.form_field_type_username, ssoFormLayout, false)
            val rawTextLabel = v.findViewById(MobileR.id.raw_text_label) as TextView
            val rawTextField = v.findViewById(MobileR.id.raw_text_edit_input) as EditText
            val rawTextInputView = v.findViewById(MobileR.id.raw_text_input) as TextView
            val rawTextError = v.findViewById(MobileR.id.raw_text_error) as TextView

            rawTextError.hide()
            rawTextField.hide()
            rawTextInputView.hide()

            rawTextLabel.text = field.title
            rawTextField.hint = field.title
            rawTextInputView.hint = field.title

            rawTextLabel.setTextColor(style.getCardPrimaryTextColor(context))
            rawTextField.setTextColor(style.getCardPrimaryTextColor(context))
            rawTextInputView.setTextColor(style.getCardPrimaryTextColor(context))

            var oldValue = ""
            if (oldProfileData.isNotEmpty() && oldProfileData.containsKey(field.key)) {
                oldValue = oldProfileData.getValue(field.key)
                if (oldValue.isNotEmpty()) {
                    rawTextInputView.text = oldValue
                    rawTextField.setText(oldValue)
                }
            }
            if (field.editable) {
                rawTextField.show()
                rawTextInputView.hide()

                rawTextField.tag = field.key
                rawTextField.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        val newValue = rawTextField.text.toString()
                        if (newValue.isNotEmpty() && newValue != oldValue) {
                            newProfileData[field.key] = newValue
                            listener?.onProfileUpdated(newProfileData)
                            rawTextError.hide()
                        } else if (newValue.isNotEmpty()) {
                            rawTextError.hide()
                        } else if (field.mandatory) {
                            rawTextError.show()
                            field.validation?.errorMessage?.let { if (it.isNotEmpty()) rawTextError.text = it }
                        }
                    }
                }
            } else {
                rawTextField.hide()
                rawTextInputView.show()
            }
            if (field.hiddenKeyList.contains(field.key)) v.hide()

            return v
        } ?: run {
            return null
        }
    }

    /**
     * Builds an address with an editable group and a read-only group. Each sub-field (country,
     * city, state, zip, street1, street2) appears only when its profile key in field.keys is set
     * and its literal name is absent from hiddenKeyList. Stored values are read under that profile
     * key, and edits are written under the same key. All sub-fields share one error view, so the
     * most recent check decides whether it shows. The function suspends while the country list
     * loads.
     */
    private suspend fun inflateAddressFormField(field: InfoGateFieldData, ssoFormLayout: ViewGroup, style: Style): View? {
        inflater?.let {
            val view: View = it.inflate(R.layout.form_field_type_address, ssoFormLayout, false)
            val label = view.findViewById(MobileR.id.address_label) as TextView
            val editAddress1 = view.findViewById(MobileR.id.address_edit_input_address1) as EditText
            val editAddress2 = view.findViewById(MobileR.id.address_edit_input_address2) as EditText
            val editCity = view.findViewById(MobileR.id.address_edit_input_city) as EditText
            val editState = view.findViewById(MobileR.id.address_edit_input_state) as TextView
            val editZIP = view.findViewById(MobileR.id.address_edit_input_zip) as EditText
            val textCountry = view.findViewById(MobileR.id.address_input_country) as TextView
            val textAddress1 = view.findViewById(MobileR.id.address_input_address1) as TextView // read only view
            val textAddress2 = view.findViewById(MobileR.id.address_input_address2) as TextView // read only view
            val textCity = view.findViewById(MobileR.id.address_input_city) as TextView // read only view
            val textState = view.findViewById(MobileR.id.address_input_state) as TextView // read only view
            val textZIP = view.findViewById(MobileR.id.address_input_zip) as TextView // read only view
            val error = view.findViewById(MobileR.id.address_error) as TextView
            // Only one of these two groups is visible at the end, chosen by field.editable.
            val editLayout = view.findViewById(MobileR.id.address_edit_group) as LinearLayout
            val textLayout = view.findViewById(MobileR.id.address_text_group) as LinearLayout

            error.hide()
            label.text = field.title

            label.setTextColor(style.getCardPrimaryTextColor(context))
            editAddress1.setTextColor(style.getCardPrimaryTextColor(context))
            editAddress2.setTextColor(style.getCardPrimaryTextColor(context))
            editCity.setTextColor(style.getCardPrimaryTextColor(context))
            editState.setTextColor(style.getCardPrimaryTextColor(context))
            textCountry.setTextColor(style.getCardPrimaryTextColor(context))
            textAddress1.setTextColor(style.getCardPrimaryTextColor(context))
            textAddress2.setTextColor(style.getCardPrimaryTextColor(context))
            textState.setTextColor(style.getCardPrimaryTextColor(context))
            textCity.setTextColor(style.getCardPrimaryTextColor(context))
            textZIP.setTextColor(style.getCardPrimaryTextColor(context))
            editZIP.setTextColor(style.getCardPrimaryTextColor(context))

            // An empty list means any country is accepted; it is replaced only by a non-empty list
            // from validation.
            var allowedCountries: MutableList<String> = mutableListOf()
            field.validation?.allowedCountries?.elements?.let {
                if (it.isNotEmpty()) allowedCountries = it
            }

            // Same rule as allowedCountries, applied to state abbreviations in setStatePicker.
            var allowedStates: MutableList<String> = mutableListOf()
            field.validation?.allowedStates?.elements?.let {
                if (it.isNotEmpty()) allowedStates = it
            }

            // Maps country ID to display name. The picker shows its values, and a picked name is
            // mapped back to its ID by searching the entries.
            var countriesMap: MutableMap<String, String> = mutableMapOf()
            var countryName = ""
            // Holds a country ID resolved from the stored country name, or "" when no name
            // matched. The state list is loaded for this value.
            var country = ""
            // These locals keep the stored value of each sub-field so the listeners can tell a
            // real change from a retyped one.
            var state = ""
            var city = ""
            var zip = ""
            var address1 = ""
            var address2 = ""
            // Sub-fields are filled and shown or hidden only when there is stored profile data or
            // the field is editable.
            // Otherwise each one keeps the visibility set in the layout.
            if (field.keys != null) {
                field.keys?.let { keys ->
                    if (oldProfileData.isNotEmpty() || field.editable) {
                        // Country has only a read-only TextView; when editable, that view acts as
                        // the button that opens the picker.
                        if (!keys.country.isNullOrEmpty() && !(field.hiddenKeyList.contains("country"))) {
                            textCountry.show()
                            if (oldProfileData.containsKey(keys.country)) {
                                oldProfileData[keys.country]?.let {
                                    if (it.isNotEmpty()) {
                                        // The stored country is a display name, not an ID; its ID
                                        // is found by name in the list loaded below.
                                        countryName = it
                                        textCountry.text = it
                                    }
                                }
                            }

                            // Country code of the device locale, for example "US" for en_US.
                            val langString = context.resources.configuration.locale.country
                            // When the lookup yields no list, countriesMap keeps only the locale
                            // entry with an empty name.
                            val countryData = networkHelper.getCountryList(context)
                            val countryList = countryData?.countries
                            // Seeding the locale key first places it at the front of the
                            // insertion-ordered map, and later writes to the same key keep that
                            // position, so the device's country leads the picker. If the loaded
                            // list lacks that code, the entry keeps an empty name.
                            countriesMap[langString] = ""
                            countryList?.let { countries ->
                                if (countries.isNotEmpty()) {
                                    countries.forEach {
                                        // Case-sensitive name match (ignoreCase is false).
                                        // Example: stored "Canada" and an entry with ID "CA" and
                                        // that name set country to "CA".
                                        if (it.country.countryName.equals(countryName, false)) {
                                            country = it.country.countryID
                                        }
                                        // Both branches store ID to name; the first only writes
                                        // under the seeded locale key, keeping it first.
                                        if (it.country.countryID.equals(langString, false)) {
                                            countriesMap[langString] = it.country.countryName
                                        } else {
                                            countriesMap[it.country.countryID] = it.country.countryName
                                        }
                                    }
                                }
                            }
                        } else textCountry.hide()

                        // City, state, zip and both street lines follow one pattern: show both
                        // views, prefill them with a non-empty stored value, and keep that value
                        // in a local for change checks.
                        if (!keys.city.isNullOrEmpty() && !(field.hiddenKeyList.contains("city"))) {
                            editCity.show()
                            textCity.show()
                            if (oldProfileData.containsKey(keys.city)) {
                                oldProfileData[keys.city]?.let {
                                    if (it.isNotEmpty()) {
                                        city = it
                                        editCity.setText(it)
                                        textCity.text = it
                                    }
                                }
                            }
                        } else {
                            editCity.hide()
                            textCity.hide()
                        }

                        // State is a TextView, not an EditText, because its value comes only from
                        // the picker.
                        if (!keys.state.isNullOrEmpty() && !(field.hiddenKeyList.contains("state"))) {
                            editState.show()
                            textState.show()
                            if (oldProfileData.containsKey(keys.state)) {
                                oldProfileData[keys.state]?.let {
                                    if (it.isNotEmpty()) {
                                        state = it
                                        editState.text = it
                                        textState.text = it
                                    }
                                }
                            }
                            // Launching lets inflation carry on without waiting for the state
                            // list; the picker listeners are attached once setStatePicker finishes
                            // on the main thread.
                            coroutineScope.launch(Dispatchers.Main) {
                                setStatePicker(country, editState, error, field, allowedStates, state)
                            }
                        } else {
                            editState.hide()
                            textState.hide()
                        }

                        if (!keys.zip.isNullOrEmpty() && !(field.hiddenKeyList.contains("zip"))) {
                            editZIP.show()
                            textZIP.show()
                            if (oldProfileData.containsKey(keys.zip)) {
                                oldProfileData[keys.zip]?.let {
                                    if (it.isNotEmpty()) {
                                        zip = it
                                        editZIP.setText(it)
                                        textZIP.text = it
                                    }
                                }
                            }
                        } else {
                            editZIP.hide()
                            textZIP.hide()
                        }

                        if (!keys.street1.isNullOrEmpty() && !(field.hiddenKeyList.contains("street1"))) {
                            editAddress1.show()
                            textAddress1.show()
                            if (oldProfileData.containsKey(keys.street1)) {
                                oldProfileData[keys.street1]?.let {
                                    if (it.isNotEmpty()) {
                                        address1 = it
                                        editAddress1.setText(it)
                                        textAddress1.text = it
                                    }
                                }
                            }
                        } else {
                            editAddress1.hide()
                            textAddress1.hide()
                        }

                        if (!keys.street2.isNullOrEmpty() && !(field.hiddenKeyList.contains("street2"))) {
                            editAddress2.show()
                            textAddress2.show()
                            if (oldProfileData.containsKey(keys.street2)) {
                                oldProfileData[keys.street2]?.let {
                                    if (it.isNotEmpty()) {
                                        address2 = it
                                        editAddress2.setText(it)
                                        textAddress2.text = it
                                    }
                                }
                            }
                        } else {
                            editAddress2.hide()
                            textAddress2.hide()
                        }

                    }
                }
            }

            // The read-only street views are hidden explicitly, in addition to swapping the edit
            // and text groups.
            if (field.editable) {
                textAddress2.hide()
                textAddress1.hide()

                editLayout.show()
                textLayout.hide()

                var defCountry = field.defaultCountry
                // Country is hidden: load the states of the default country
                if (field.hiddenKeyList.contains("country") && !defCountry.isNullOrEmpty()) {
                    setStatePicker(defCountry, editState, error, field, allowedStates, state)
                } else {
                    // Makes the read-only country text act as a picker trigger and tags it with
                    // the country profile key.
                    textCountry.tag = field.keys?.country
                    textCountry.isFocusableInTouchMode = true
                    textCountry.isClickable = true

                    // Looks up the picked name's ID (the first entry with that name, or "" if
                    // none). A restricted list that lacks the ID shows the error and records
                    // nothing. Otherwise it records the name, not the ID, and reloads the states
                    // for the new ID. Example: allowed ["US","CA"]; picking a name whose ID is
                    // "MX" shows the error, while picking "Canada" records "Canada" and loads the
                    // states for "CA".
                    val cListener = TextPickerDialogListener { value ->
                        textCountry.text = value
                        country = countriesMap.entries.firstOrNull { entry -> entry.value == value }?.key ?: ""
                        if (allowedCountries.isNotEmpty() && !allowedCountries.contains(country)) {
                            error.show()
                            field.validation?.errorMessage?.let { if (it.isNotEmpty()) error.text = it }
                        } else {
                            error.hide()
                            newProfileData[field.keys!!.country] = value
                            listener?.onProfileUpdated(newProfileData)
                            // The picker callback is not a suspend function, so the state reload
                            // is launched as a coroutine.
                            coroutineScope.launch(Dispatchers.Main) {
                                setStatePicker(country, editState, error, field, allowedStates, state)
                            }
                        }
                    }
                    // On blur it only checks for emptiness, then clears focusable-in-touch-mode so
                    // later taps reach the click listener.
                    textCountry.setOnFocusChangeListener { _, hasFocus ->
                        if (!hasFocus) {
                            val countryValue = textCountry.text.toString()
                            if (countryValue.isNotEmpty()) {
                                error.hide()
                            } else if (field.mandatory) {
                                error.show()
                                field.validation?.errorMessage?.let { if (it.isNotEmpty()) error.text = it }
                            }
                            textCountry.isFocusableInTouchMode = false
                        }
                    }
                    textCountry.setOnClickListener {
                        activity?.let {
                            // The picker opens only when there is an activity and the map is
                            // non-empty; entries appear in map order, with the device's country
                            // first.
                            val textPicker = TextPicker(it, ArrayList(countriesMap.values), cListener)
                            if (countriesMap.values.isNotEmpty()) textPicker.showTextPicker()
                        }
                    }
                }

                // City, zip and both street lines apply the raw-text blur rules against their
                // stored values. Because they share one error view, a valid blur on one can hide
                // an error raised by another.
                editCity.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        val cityValue = editCity.text.toString()
                        if (cityValue.isNotEmpty() && cityValue != city) {
                            newProfileData[field.keys!!.city] = cityValue
                            listener?.onProfileUpdated(newProfileData)
                            error.hide()
                        } else if (cityValue.isNotEmpty()) {
                            error.hide()
                        } else if (field.mandatory) {
                            error.show()
                            field.validation?.errorMessage?.let { if (it.isNotEmpty()) error.text = it }
                        }
                    }
                }

                editZIP.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        val zipValue = editZIP.text.toString()
                        if (zipValue.isNotEmpty() && zipValue != zip) {
                            newProfileData[field.keys!!.zip] = zipValue
                            listener?.onProfileUpdated(newProfileData)
                            error.hide()
                        } else if (zipValue.isNotEmpty()) {
                            error.hide()
                        } else if (field.mandatory) {
                            error.show()
                            field.validation?.errorMessage?.let { if (it.isNotEmpty()) error.text = it }
                        }
                    }
                }

                editAddress1.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        val address1Value = editAddress1.text.toString()
                        if (address1Value.isNotEmpty() && address1Value != address1) {
                            newProfileData[field.keys!!.street1] = address1Value
                            listener?.onProfileUpdated(newProfileData)
                            error.hide()
                        } else if (address1Value.isNotEmpty()) {
                            error.hide()
                        } else if (field.mandatory) {
                            error.show()
                            field.validation?.errorMessage?.let { if (it.isNotEmpty()) error.text = it }
                        }
                    }
                }

                editAddress2.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        val address2Value = editAddress2.text.toString()
                        if (address2Value.isNotEmpty() && address2Value != address2) {
                            newProfileData[field.keys!!.street2] = address2Value
                            listener?.onProfileUpdated(newProfileData)
                            error.hide()
                        } else if (address2Value.isNotEmpty()) {
                            error.hide()
                        } else if (field.mandatory) {
                            error.show()
                            field.validation?.errorMessage?.let { if (it.isNotEmpty()) error.text = it }
                        }
                    }
                }

            } else {
                // Read-only mode: the text group shows whatever stored values were filled in
                // above.
                editAddress2.hide()
                editAddress1.hide()

                editLayout.hide()
                textLayout.show()
            }
            return view
        } ?: run {
            return null
        }
    }

    /**
     * Loads the states for a country code and wires editState to a picker of state names. When no
     * states come back, nothing is wired, and the view keeps any earlier listeners. A pick looks
     * up its abbreviation. A restricted list that lacks it shows the error. Otherwise a name
     * different from oldState is recorded. Example: allowed ["NY"]; picking a name whose
     * abbreviation is "TX" shows the error. Picking the stored name again records nothing and
     * leaves the error view as it was.
     */
    private suspend fun setStatePicker(countryValue: String, editState: TextView, error: TextView, field: InfoGateFieldData, allowedStates: MutableList<String>, oldState: String) {
        val stateData = networkHelper.getStateList(context, countryValue)
        val stateList = stateData?.states
        if (!stateList.isNullOrEmpty()) {
            val stateMap = mutableMapOf<String, String>()
            stateList.forEach {
                // Keyed by abbreviation, so a repeated abbreviation keeps the last name, and a
                // reverse lookup by name takes the first matching entry.
                stateMap[it.stateAbbreviation] = it.stateName
            }
            val stateListener = TextPickerDialogListener { value ->
                editState.text = value
                val stateCode = stateMap.entries.firstOrNull { entry -> entry.value == value }?.key ?: ""
                if (allowedStates.isNotEmpty() && !allowedStates.contains(stateCode)) {
                    error.show()
                    field.validation?.errorMessage?.let { if (it.isNotEmpty()) error.text = it }
                } else if (value != oldState) {
                    error.hide()
                    newProfileData[field.keys!!.state] = value
                    listener?.onProfileUpdated(newProfileData)
                }
            }

            // Each call replaces the earlier listeners, so the state picker always reflects the
            // latest country loaded.
            editState.tag = field.keys?.state
            editState.isFocusableInTouchMode = true
            editState.isClickable = true
            // Gaining focus also opens the picker, because while the view is focusable in touch
            // mode the first tap focuses it instead of firing the click listener. After the first
            // blur focusability is dropped, and taps go to the click listener instead.
            editState.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    val state = editState.text.toString()
                    if (state.isNotEmpty()) {
                        error.hide()
                    } else if (field.mandatory) {
                        error.show()
                        field.validation?.errorMessage?.let { if (it.isNotEmpty()) error.text = it }
                    }
                    editState.isFocusableInTouchMode = false
                } else {
                    activity?.let {
                        val textPicker = TextPicker(it, ArrayList(stateMap.values), stateListener)
                        if (stateMap.values.isNotEmpty()) textPicker.showTextPicker()
                    }
                }
            }
            editState.setOnClickListener {
                activity?.let {
                    val textPicker = TextPicker(it, ArrayList(stateMap.values), stateListener)
                    if (stateMap.values.isNotEmpty()) textPicker.showTextPicker()
                }
            }
        }
    }

    /**
     * Shows a stored ISO-8601 date as MM/dd/yyyy and, when editable, opens a DatePickerDialog. A
     * picked date is checked against a cutoff and recorded as an ISO-8601 string when it differs
     * from the stored string.
     */
    private fun inflateDateFormField(field: InfoGateFieldData, ssoFormLayout: ViewGroup, style: Style): View? {
        inflater?.let {
            val view: View = it.inflate(R.layout.form_field_type_date, ssoFormLayout, false)
            val dateLabel = view.findViewById(MobileR.id.date_label) as TextView
            val date = view.findViewById(MobileR.id.date_input) as TextView
            val dateError = view.findViewById(MobileR.id.date_error) as TextView

            dateError.hide()
            dateLabel.text = field.title
            date.hint = field.title
            dateLabel.setTextColor(style.getCardPrimaryTextColor(context))
            date.setTextColor(style.getCardPrimaryTextColor(context))

            // Cutoff date: the moment of building by default, or, with minAge, the same month and
            // day minAge years back, keeping the current time of day.
            val calMin = Calendar.getInstance()
            var oldDate = ""
            field.validation?.minAge?.let {
                val curYear = Calendar.getInstance()[Calendar.YEAR]
                val year = curYear - it.toInt()
                // Kotlin index-assignment syntax here calls Calendar.set(year, month, dayOfMonth).
                calMin[year, Calendar.getInstance()[Calendar.MONTH]] = Calendar.getInstance()[Calendar.DAY_OF_MONTH]
            }
            if (oldProfileData.isNotEmpty() && oldProfileData.containsKey(field.key)) {
                // oldDate keeps the raw stored string, and the picked ISO string is compared with
                // it. If parsing fails, the error is logged, the display stays empty, and oldDate
                // still holds the raw text.
                oldDate = oldProfileData.getValue(field.key)
                if (oldDate.isNotEmpty()) {
                    val formatter: SimpleDateFormat = DateFormatter.DATE_FORMATTER_ISO_8601
                    try {
                        val date1: Date = formatter.parse(oldDate)
                        val dateTo = SimpleDateFormat("MM/dd/yyyy")
                        date.text = DateFormatter.formatDate(date1, dateTo)
                    } catch (e: Exception) {
                        e.message?.let { Log.e("SSOFormViewInflater", it) }
                        e.printStackTrace()
                    }
                }
            }

            if (field.editable) {
                date.tag = field.key
                date.isFocusableInTouchMode = true
                date.isClickable = true

                // Starts at the current date, so the dialog first opens on today rather than on
                // the stored date.
                val dateCalendar = Calendar.getInstance()
                // Built once and reused on every tap; dateCalendar keeps the last picked date
                // between openings.
                val dateDialog = DatePickerDialog(context,
                    { _, year, month, dayOfMonth ->
                        dateCalendar[year, month, dayOfMonth, 0, 0] = 0
                        try {
                            val dateTo = SimpleDateFormat("MM/dd/yyyy")
                            date.text = DateFormatter.formatDate(dateCalendar.time, dateTo)
                            val longDate = dateCalendar.time.time
                            calMin.let { min ->
                                if ((field.mandatory || field.validation?.minAge != null) && longDate > min.time.time) {
                                    dateError.show()
                                    field.validation?.errorMessage?.let { if (it.isNotEmpty()) dateError.text = it }
                                } else {
                                    dateError.hide()
                                    // The stored string must use exactly this ISO format to count
                                    // as unchanged; any other formatting of the same day is
                                    // treated as a new value.
                                    val selectedDate = DateFormatter.DATE_FORMATTER_ISO_8601.format(dateCalendar.time)
                                    if (selectedDate != oldDate) {
                                        newProfileData[field.key] = selectedDate
                                        listener?.onProfileUpdated(newProfileData)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }, dateCalendar[Calendar.YEAR], dateCalendar[Calendar.MONTH], dateCalendar[Calendar.DAY_OF_MONTH]
                )
                // Cancelling changes nothing; it only logs the calendar's current value, which is
                // the last picked date or today.
                dateDialog.setOnCancelListener {
                    val year = dateCalendar[Calendar.YEAR]
                    val month = dateCalendar[Calendar.MONTH]
                    val day = dateCalendar[Calendar.DAY_OF_MONTH]
                    DLog.v("H16", "Date picker CANCELED with date: year: $year month: $month day: $day")
                }

                // On blur it only checks for emptiness, then drops focusability so taps reach the
                // click listener.
                date.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        val dateValue = date.text.toString()
                        if (dateValue.isNotEmpty()) {
                            dateError.hide()
                        } else if (field.mandatory) {
                            dateError.show()
                            field.validation?.errorMessage?.let { if (it.isNotEmpty()) dateError.text = it }
                        }
                        date.isFocusableInTouchMode = false
                    }
                }

                // The dialog opens only when an activity is present, and the keyboard is then
                // hidden using the tapped view's window.
                date.setOnClickListener {
                    activity?.let {
                        dateDialog.show()
                    }
                    hideKeyboard(it)
                }
            }

            if (field.hiddenKeyList.contains(field.key)) view.hide()

            return view
        }
        // Reached only when inflater is null, because the let block returns the view.
        return null
    }

    /**
     * Works like the raw-text field plus an optional regex from validation. With no regex, the
     * raw-text rules apply. With a regex, a non-empty value that matches the whole pattern is
     * recorded even if unchanged. A non-matching value shows the error only for mandatory fields.
     * Example: with pattern \d{10}, "0123456789" is recorded and "012-345" fails.
     */
    private fun inflatePhoneFormField(field: InfoGateFieldData, ssoFormLayout: ViewGroup, style: Style): View? {
        inflater?.let {
            val v: View = it.inflate(R.layout.form_field_type_phone, ssoFormLayout, false)
            val rawTextLabel = v.findViewById(MobileR.id.phone_label) as TextView
            val rawTextField = v.findViewById(MobileR.id.phone_edit_input) as EditText
            val rawTextInputView = v.findViewById(MobileR.id.phone_text_input) as TextView
            val errorView = v.findViewById(MobileR.id.phone_error) as TextView
            errorView.hide()
            rawTextField.hide()
            rawTextInputView.hide()

            rawTextLabel.text = field.title
            rawTextField.hint = field.title
            rawTextInputView.hint = field.title

            rawTextLabel.setTextColor(style.getCardPrimaryTextColor(context))
            rawTextInputView.setTextColor(style.getCardPrimaryTextColor(context))
            rawTextField.setTextColor(style.getCardPrimaryTextColor(context))

            var oldValue = ""
            // Stays "" when validation has no regex, which selects the plain change-check branches
            // below.
            var regexValue: String = ""
            field.validation?.regex?.let {
                regexValue = it
            }
            if (oldProfileData.isNotEmpty() && oldProfileData.containsKey(field.key)) {
                oldValue = oldProfileData.getValue(field.key)
                if (oldValue.isNotEmpty()) {
                    rawTextInputView.text = oldValue
                    rawTextField.setText(oldValue)
                }
            }
            if (field.editable) {
                rawTextField.show()
                rawTextInputView.hide()

                rawTextField.tag = field.key
                rawTextField.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        val newValue = rawTextField.text.toString()
                        if (newValue.isNotEmpty() && newValue != oldValue && regexValue.isEmpty()) {
                            newProfileData[field.key] = newValue
                            listener?.onProfileUpdated(newProfileData)
                            errorView.hide()
                        } else if (newValue.isNotEmpty() && regexValue.isEmpty()) {
                            errorView.hide()
                        } else if (newValue.isNotEmpty() && regexValue.isNotEmpty() && Regex(regexValue).matches(newValue)) {
                            newProfileData[field.key] = newValue
                            listener?.onProfileUpdated(newProfileData)
                            errorView.hide()
                        } else if (field.mandatory) {
                            errorView.show()
                            field.validation?.errorMessage?.let { if (it.isNotEmpty()) errorView.text = it }
                        }
                    }
                }
            } else {
                rawTextField.hide()
                rawTextInputView.show()
            }
            if (field.hiddenKeyList.contains(field.key)) v.hide()

            return v
        } ?: run {
            return null
        }
    }

    /**
     * Has two modes. With no options, a single checkbox stores "true" or "false" under field.key,
     * flipped when field.inverted is set. With options, there is one checkbox per option acting as
     * a single choice: checking one unchecks the others and stores that option's value, and
     * unchecking removes the key.
     */
    private fun inflateCheckboxFormField(field: InfoGateFieldData, ssoFormLayout: ViewGroup, style: Style): View? {
        inflater?.let {
            val v: View = it.inflate(R.layout.form_field_type_checkbox, ssoFormLayout, false)
            val rootContainer = v.findViewById(MobileR.id.checkbox_root_container) as LinearLayout
            val label = v.findViewById(MobileR.id.checkbox_label) as TextView
            label.setTextColor(style.getCardPrimaryTextColor(context))
            // Hidden in single mode because the checkbox text carries the title; shown again in
            // multi-option mode.
            label.hide()

            if (field.options.isNullOrEmpty()) {
                // inflate a single checkbox
                val vO: View = it.inflate(R.layout.card_checkbox, rootContainer, false)
                val text = vO.findViewById(MobileR.id.checkbox_text) as TextView
                val checkBox = vO.findViewById(MobileR.id.checkbox_input) as CheckBox
                label.hide()
                text.text = field.title
                text.setTextColor(style.getCardPrimaryTextColor(context))

                // A non-empty stored value is parsed with toBoolean, so only "true" in any case
                // reads as checked. An empty or missing value falls back to field.checked. When
                // that is null too, the box keeps its layout default.
                var oldValue: Boolean? = null
                if (oldProfileData.isNotEmpty() && oldProfileData.containsKey(field.key)) {
                    val temp = oldProfileData.getValue(field.key)
                    oldValue = if (temp.isNotEmpty()) {
                        temp.toBoolean()
                    } else field.checked
                } else {
                    oldValue = field.checked
                }
                // Inverted flips the display: stored "true" shows an unchecked box.
                oldValue?.let { it ->
                    checkBox.isChecked = if (field.inverted) !it else it
                }
                // Every toggle records a value, even one back to the original. Example: inverted
                // and checked by the user records "false".
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    val newValue = (if (field.inverted) !isChecked else isChecked).toString()
                    newProfileData[field.key] = newValue
                    listener?.onProfileUpdated(newProfileData)
                }
                rootContainer.addView(vO)
            } else {
                //inflate all options received as checkbox
                val checkBoxList: MutableList<CheckBox> = mutableListOf()
                // Clears whatever children the layout put in the container before adding one row
                // per option.
                rootContainer.removeAllViews()
                label.show()
                label.text = field.title
                label.setTextColor(style.getCardPrimaryTextColor(context))
                for (option in field.options!!) {
                    val vO: View = it.inflate(R.layout.card_checkbox, rootContainer, false)
                    val text = vO.findViewById(MobileR.id.checkbox_text) as TextView
                    val checkBox = vO.findViewById(MobileR.id.checkbox_input) as CheckBox
                    // Tags each checkbox with its option name.
                    checkBox.tag = option.name
                    checkBoxList.add(checkBox)
                    text.text = option.name
                    text.setTextColor(style.getCardPrimaryTextColor(context))

                    // An option starts checked when the stored value equals its value, ignoring
                    // case. With nothing stored, every option takes field.checked, so true starts
                    // them all checked. The state is set before the listener is attached, so no
                    // callback fires.
                    var oldValue: Boolean? = null
                    if (oldProfileData.isNotEmpty() && oldProfileData.containsKey(field.key)) {
                        val temp = oldProfileData.getValue(field.key)
                        oldValue = if (temp.isNotEmpty()) {
                            temp.equals(option.value,true)
                        } else field.checked
                    } else {
                        oldValue = field.checked
                    }
                    oldValue?.let { it ->
                        checkBox.isChecked = if (field.inverted) !it else it
                    }
                    // Unchecking the other boxes fires their own listeners, which remove the key
                    // and report first; this listener then writes its own option value, so the
                    // last report carries the new choice. Here inverted affects only the initial
                    // state, not the stored value.
                    checkBox.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            for (c in 0 until checkBoxList.size) {
                                if (checkBoxList[c] != checkBox) checkBoxList[c].isChecked = false
                            }
                            if (newProfileData.containsKey(field.key)) newProfileData.remove(field.key)
                            newProfileData[field.key] = option.value
                        } else {
                            // Unchecking the selected option leaves no value for this field in
                            // newProfileData.
                            if (newProfileData.containsKey(field.key)) newProfileData.remove(field.key)
                        }
                        listener?.onProfileUpdated(newProfileData)
                    }
                    rootContainer.addView(vO)
                }
            }
            return v
        } ?: run {
            return null
        }
    }

    /**
     * Builds section, row and seat inputs in an editable group and a read-only group. Unlike the
     * address builder, hiddenKeyList is matched against each sub-field's profile key. Edits follow
     * the raw-text blur rules, with one shared error view.
     */
    private fun inflateSeatingFormField(field: InfoGateFieldData, ssoFormLayout: ViewGroup, style: Style): View? {
        inflater?.let {
            val v: View = it.inflate(R.layout.form_field_type_seating_info, ssoFormLayout, false)
            val label = v.findViewById(MobileR.id.seating_info_label) as TextView
            val sectionEdit = v.findViewById(MobileR.id.seating_edit_input_section) as EditText
            val rowEdit = v.findViewById(MobileR.id.seating_edit_input_row) as EditText
            val seatEdit = v.findViewById(MobileR.id.seating_edit_input_seat) as EditText
            val sectionText = v.findViewById(MobileR.id.seating_input_section) as TextView
            val rowText = v.findViewById(MobileR.id.seating_input_row) as TextView
            val seatText = v.findViewById(MobileR.id.seating_input_seat) as TextView
            val error = v.findViewById(MobileR.id.seating_info_error) as TextView
            val editGroup = v.findViewById(MobileR.id.seating_edit_group) as LinearLayout
            val textGroup = v.findViewById(MobileR.id.seating_text_group) as LinearLayout

            error.hide()

            label.text = field.title
            label.setTextColor(style.getCardPrimaryTextColor(context))
            sectionEdit.setTextColor(style.getCardPrimaryTextColor(context))
            rowEdit.setTextColor(style.getCardPrimaryTextColor(context))
            seatEdit.setTextColor(style.getCardPrimaryTextColor(context))
            rowText.setTextColor(style.getCardPrimaryTextColor(context))
            seatText.setTextColor(style.getCardPrimaryTextColor(context))
            sectionText.setTextColor(style.getCardPrimaryTextColor(context))

            var section = ""
            var row = ""
            var seat = ""
            field.keys?.let {
                // Sub-field visibility and prefill are applied only when stored data exists;
                // otherwise each view keeps the visibility from the layout.
                if (oldProfileData.isNotEmpty()) {
                    if (!it.section.isNullOrEmpty() && !field.hiddenKeyList.contains(it.section)) {
                        sectionEdit.show()
                        sectionText.show()
                        if (oldProfileData.containsKey(it.section)) {
                            oldProfileData[it.section]?.let { val1 ->
                                if (val1.isNotEmpty()) {
                                    section = val1
                                    sectionEdit.setText(val1)
                                    sectionText.text = val1
                                }
                            }
                        }
                    } else {
                        sectionEdit.hide()
                        sectionText.hide()
                    }

                    if (!it.row.isNullOrEmpty() && !field.hiddenKeyList.contains(it.row)) {
                        rowEdit.show()
                        rowText.show()
                        if (oldProfileData.containsKey(it.row)) {
                            oldProfileData[it.row]?.let { val2 ->
                                if (val2.isNotEmpty()) {
                                    row = val2
                                    rowEdit.setText(val2)
                                    rowText.text = val2
                                }
                            }
                        }
                    } else {
                        rowEdit.hide()
                        rowText.hide()
                    }

                    if (!it.seat.isNullOrEmpty() && !field.hiddenKeyList.contains(it.seat)) {
                        seatEdit.show()
                        seatText.show()
                        if (oldProfileData.containsKey(it.seat)) {
                            oldProfileData[it.seat]?.let { val3 ->
                                if (val3.isNotEmpty()) {
                                    seat = val3
                                    seatEdit.setText(val3)
                                    seatText.text = val3
                                }
                            }
                        }
                    } else {
                        seatEdit.hide()
                        seatText.hide()
                    }

                }
            }

            // The blur listeners below are attached even to sub-fields hidden above.
            if (field.editable) {
                editGroup.show()
                textGroup.hide()

                sectionEdit.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        val sectionValue = sectionEdit.text.toString()
                        if (sectionValue.isNotEmpty() && sectionValue != section) {
                            newProfileData[field.keys!!.section] = sectionValue
                            listener?.onProfileUpdated(newProfileData)
                            error.hide()
                        } else if (sectionValue.isNotEmpty()) {
                            error.hide()
                        } else if (field.mandatory) {
                            error.show()
                            field.validation?.errorMessage?.let { if (it.isNotEmpty()) error.text = it }
                        }
                    }
                }

                rowEdit.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        val rowValue = rowEdit.text.toString()
                        if (rowValue.isNotEmpty() && rowValue != row) {
                            newProfileData[field.keys!!.row] = rowValue
                            listener?.onProfileUpdated(newProfileData)
                            error.hide()
                        } else if (rowValue.isNotEmpty()) {
                            error.hide()
                        } else if (field.mandatory) {
                            error.show()
                            field.validation?.errorMessage?.let { if (it.isNotEmpty()) error.text = it }
                        }
                    }
                }

                seatEdit.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        val seatValue = seatEdit.text.toString()
                        if (seatValue.isNotEmpty() && seatValue != seat) {
                            newProfileData[field.keys!!.seat] = seatValue
                            listener?.onProfileUpdated(newProfileData)
                            error.hide()
                        } else if (seatValue.isNotEmpty()) {
                            error.hide()
                        } else if (field.mandatory) {
                            error.show()
                            field.validation?.errorMessage?.let { if (it.isNotEmpty()) error.text = it }
                        }
                    }
                }
            } else {
                editGroup.hide()
                textGroup.show()
            }
            return v
        } ?: run {
            return null
        }
    }

    /**
     * Options pair a display name with a stored value: the picker shows names and records values.
     * Initially the view shows the name of the option whose value equals the stored value. A pick
     * finds the first option with that name and records its value when it differs from the stored
     * one. Example: an option named "Small" with value "S" and stored "S" shows "Small", and
     * picking "Small" again records nothing.
     */
    private fun inflateDropDownFormField(field: InfoGateFieldData, ssoFormLayout: ViewGroup, style: Style): View? {
        inflater?.let {
            val v: View = it.inflate(R.layout.form_field_type_dropdown, ssoFormLayout, false)
            val dropdownLabel = v.findViewById(MobileR.id.dropdown_label) as TextView
            val dropdown = v.findViewById(MobileR.id.dropdown_input) as TextView
            val dropdownError = v.findViewById(MobileR.id.dropdown_error) as TextView
            dropdownError.hide()

            dropdownLabel.setTextColor(style.getCardPrimaryTextColor(context))
            dropdownLabel.text = field.title
            dropdown.hint = field.title
            dropdownLabel.setTextColor(style.getCardPrimaryTextColor(context))
            dropdown.setTextColor(style.getCardPrimaryTextColor(context))

            var oldValue = ""
            if (oldProfileData.isNotEmpty() && oldProfileData.containsKey(field.key)) {
                oldValue = oldProfileData.getValue(field.key)
            }
            // Names listed in option order; this is the list the picker shows.
            val list: MutableList<String> = mutableListOf()
            if (field.options.isNullOrEmpty().not()) {
                field.options?.let { options ->
                    for (option in options) {
                        list.add(option.name)
                        if (oldValue.isNotEmpty() && oldValue == option.value)
                            dropdown.text = option.name
                    }
                }
            }

            if (field.editable) {
                dropdown.tag = field.key
                dropdown.isFocusableInTouchMode = true
                dropdown.isClickable = true

                // This local listener shadows the class property, which is why the report below
                // uses the qualified this to reach the profile listener.
                val listener = TextPickerDialogListener { value ->
                    dropdown.text = value
                    field.options?.firstOrNull { option -> option.name == value }?.let { option ->
                        if (option.value != oldValue) {
                            newProfileData[field.key] = option.value
                            this@CardSSOFormH16LayoutInflater.listener?.onProfileUpdated(newProfileData)
                        }
                    }
                    // The error is hidden after any pick, including an unchanged one.
                    dropdownError.hide()
                }
                // Gaining focus opens the picker because, while the view is focusable in touch
                // mode, the first tap focuses it rather than firing the click. Blur checks for
                // emptiness and drops focusability, so later taps use the click listener.
                dropdown.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        val dropdownValue = dropdown.text.toString()
                        if (dropdownValue.isNotEmpty()) {
                            dropdownError.hide()
                        } else if (field.mandatory) {
                            dropdownError.show()
                            field.validation?.errorMessage?.let { if (it.isNotEmpty()) dropdownError.text = it }
                        }
                        dropdown.isFocusableInTouchMode = false
                    } else {
                        activity?.let {
                            val textPicker = TextPicker(it, list, listener)
                            if (list.isNotEmpty()) textPicker.showTextPicker()
                        }
                    }
                }
                dropdown.setOnClickListener {
                    activity?.let {
                        val textPicker = TextPicker(it, list, listener)
                        if (list.isNotEmpty()) textPicker.showTextPicker()
                    }
                }
            }

            // A field whose own key is hidden is still built, wired and returned.
            if (field.hiddenKeyList.contains(field.key)) v.hide()

            return v
        } ?: run {
            return null
        }
    }

    /**
     * Toggles the soft keyboard through InputMethodManager with SHOW_FORCED, so it shows when
     * hidden and hides when shown; the toggle is not tied to the given view.
     */
    private fun showKeyboard(input: View) {
        val inputMethodManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * Hides the soft keyboard for the window holding the given view, using its window token;
     * called from the date field's click handler.
     */
    private fun hideKeyboard(input: View) {
        val inputMethodManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(input.windowToken, 0)
    }

}
