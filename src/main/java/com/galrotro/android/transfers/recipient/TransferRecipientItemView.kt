/*
 * Displays one transfer recipient as an avatar, a name line and a handle line, with the layout
 * inflated into this frame on construction. Callers assign recipient, then call setData, which
 * picks the avatar and texts by the recipient's subtype and makes a click report the recipient.
 */
package com.galrotro.android.transfers.recipient

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.galrotro.android.transfers.R
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.ui.view.UserAvatarView
import com.squareup.phrase.Phrase

class TransferRecipientItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    interface Injector {
        fun inject(view: TransferRecipientItemView)
    }

    /**
     * Must be assigned before setData runs; reading this lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recipient: Recipient

    var clickListener: (Recipient) -> Unit = {}

    private val userAvatarView by findViewLazy<UserAvatarView>(R.id.user_avatar_view)
    private val fullNameTextView by findViewLazy<TextView>(R.id.full_name_text_view)
    private val handleTextView by findViewLazy<TextView>(R.id.handle_text_view)

    init {
        inflate(context, R.layout.sg_transfer_recipient_item, this)
    }

    fun setData() {
        val it = recipient

        when (it) {
            is Recipient.Local -> {
                userAvatarView.clearUser()

                fullNameTextView.text = it.name
                handleTextView.text = it.handle
            }

            is Recipient.User -> {
                userAvatarView.user = it.user

                // Without a full name, the name line falls back to the templated username, so both
                // lines then show identical text.
                fullNameTextView.text = if (it.user.fullName.isNullOrEmpty()) {
                    Phrase.from(context,
                        R.string.sg_user_name_template).put("user_name",
                        it.user.username).format()
                } else {
                    it.user.fullName
                }
                handleTextView.text = Phrase.from(context,
                    R.string.sg_user_name_template).put("user_name",
                    it.user.username).format()
            }

            else -> {
                // Any other subtype blanks the avatar and both lines, so no earlier recipient's
                // data stays visible.
                userAvatarView.clearUser()

                fullNameTextView.text = null
                handleTextView.text = null
            }
        }

        // The lambda reads the recipient property at click time, not the local copy, so it reports
        // whatever recipient holds then; each setData call replaces the previous listener.
        setOnClickListener { clickListener(recipient) }
    }
}
