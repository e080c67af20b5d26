/*
 * bind sets the title from the card's extra data, wires the change button and asks for the profile
 * segment. On success it takes the photo URL from the stored profile, not from the response.
 */
package com.belravel.nba.mobile.home.recycler.ssoviewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.belravel.mls.skc.R
import com.belravel.nba.mobile.accounts.BelravelAccountManager
import com.belravel.nba.mobile.accounts.api.AccountRequestType
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.squareup.picasso.Picasso

/**
 * The "H15" card: the user's profile photo, from the account's profile, with a button that picks
 * or takes a new one ([ProfilePhotoFragment]).
 */
class CardProfileH15ViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val image: ImageView = itemView.findViewById(R.id.profile_image)
    private val title: TextView = itemView.findViewById(R.id.card_title)
    private val changeButton: View = itemView.findViewById(R.id.profile_image_change_button)

    override fun bind(card: ShadowCard) {
        super.bind(card)
        // A title that is missing or not a String sets null, which clears the text.
        title.text = card.additionalCardData["title"] as? String
        // The position is read at tap time. The context must be a FragmentActivity.
        changeButton.setOnClickListener { ProfilePhotoFragment.change(context as FragmentActivity, bindingAdapterPosition) }
        BelravelAccountManager.getProfileSegment(PROFILE_SEGMENT, object : BelravelAccountManager.AccountRequestListener {
            override fun onSuccess(requestType: AccountRequestType, response: Any) {
                val url = BelravelAccountManager.getStoredUserProfile().profileImageUrl
                // An empty URL clears the image, so a recycled holder doesn't show another photo.
                if (url.isNullOrEmpty()) image.setImageDrawable(null) else Picasso.get().load(url).into(image)
            }

            // On failure the image keeps whatever it showed.
            override fun onFailure(requestType: AccountRequestType, errorCode: Int, errorResponse: SSOErrorResponse) {}
        })
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        title.setTextColor(color)
    }
}
