/*
 * bind loads the profile segment and then has showForm build the card's fields through
 * CardSSOFormH16LayoutInflater, with this holder as its ProfileUpdateListener. The fields report
 * edits through onProfileUpdated into changes. save sends those changes and, once they are saved,
 * rebuilds the form from the stored profile. Because account replies come back later, each reply
 * is used only if boundCard is still the card it was asked for.
 */
package com.belravel.nba.mobile.home.recycler.ssoviewholders

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.belravel.common.android.util.KeyValuePair
import com.belravel.mls.skc.R
import com.belravel.nba.mobile.accounts.BelravelAccountManager
import com.belravel.nba.mobile.accounts.api.AccountRequestType
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.data.SSOFormCardData
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.utils.CardSSOFormH16LayoutInflater
import com.belravel.nba.mobile.home.recycler.utils.ProfileUpdateListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The account's profile segment that the profile cards show and edit. */
const val PROFILE_SEGMENT = "USER"

/**
 * The "H16" card: a profile form. Its fields come with the card and are filled from the account's
 * profile; Save sends the changed values to the profile and shows the form again as saved.
 */
class CardSSOFormH16ViewHolder(itemView: View) : BaseViewHolder(itemView), ProfileUpdateListener {
    private val title: TextView = itemView.findViewById(R.id.card_title)
    private val fields: LinearLayout = itemView.findViewById(R.id.sso_form_fields)
    private val saveButton: View = itemView.findViewById(R.id.sso_form_save_button)
    /**
     * The context must be a LifecycleOwner, and form builds are cancelled with its lifecycle.
     */
    private val scope = (context as LifecycleOwner).lifecycleScope
    /**
     * Each showForm cancels the previous build, so two quick rebuilds don't both add fields.
     */
    private var formJob: Job? = null
    /**
     * Replaced as a whole by each update, so it holds the inflater's latest full map, not a merge.
     */
    private var changes: Map<String, String> = emptyMap()
    private var boundCard: ShadowCard? = null

    override fun bind(card: ShadowCard) {
        super.bind(card)
        boundCard = card
        val form = Card.getSSOFormItem(card) ?: return
        title.text = form.title
        saveButton.setOnClickListener { save(form, card.style) }
        // If the request fails, the form is still shown, only with empty values.
        BelravelAccountManager.getProfileSegment(PROFILE_SEGMENT, ProfileRequest { saved -> if (boundCard === card) showForm(form, card.style, if (saved) profile() else emptyMap()) })
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        title.setTextColor(color)
    }

    override fun onProfileUpdated(profile: MutableMap<String, String>) {
        // Copied, so later changes to the passed map don't alter what save sends.
        changes = HashMap(profile)
    }

    private fun profile(): Map<String, String> = BelravelAccountManager.getStoredUserProfile().getSegmentFields(PROFILE_SEGMENT)

    /** Builds the form's fields, filled from [profile], in place of those shown before. */
    private fun showForm(form: SSOFormCardData, style: Style, profile: Map<String, String>) {
        // The fields are rebuilt from the profile, so earlier edits no longer apply.
        changes = emptyMap()
        val formInflater = CardSSOFormH16LayoutInflater(inflater, context, context as? Activity, scope, this)
        formInflater.oldProfileData = profile
        formJob?.cancel()
        formJob = scope.launch {
            // Clearing happens inside the coroutine, so the old fields stay until the new build
            // starts.
            fields.removeAllViews()
            for (field in form.fields) formInflater.getFieldLayoutView(field, fields, style)?.let { fields.addView(it) }
        }
    }

    private fun save(form: SSOFormCardData, style: Style) {
        // the field being edited hands on its value as it loses focus
        fields.findFocus()?.clearFocus()
        // No edits means no request is sent.
        if (changes.isEmpty()) return
        val values = ArrayList<KeyValuePair<*>>(changes.map { KeyValuePair(it.key, it.value) })
        // Captured so that the reply can tell whether this holder was rebound meanwhile. A failure
        // toast shows either way.
        val card = boundCard
        BelravelAccountManager.updateProfileSegment(PROFILE_SEGMENT, values, ProfileRequest { saved ->
            if (saved) { if (boundCard === card) showForm(form, style, profile()) }
            else Toast.makeText(context, R.string.sso_form_not_saved, Toast.LENGTH_SHORT).show()
        })
    }

    /** Hands on whether an account request succeeded. */
    private class ProfileRequest(private val done: (Boolean) -> Unit) : BelravelAccountManager.AccountRequestListener {
        override fun onSuccess(requestType: AccountRequestType, response: Any) = done(true)

        /**
         * Every failure, whatever its code, counts as not saved.
         */
        override fun onFailure(requestType: AccountRequestType, errorCode: Int, errorResponse: SSOErrorResponse) = done(false)
    }
}
