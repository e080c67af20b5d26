/*
 * Shows an email or phone recipient as a type icon, a label and the address or number, inflated
 * into this frame on construction. After recipient is assigned, setData chooses all three values
 * by the recipient's subtype and makes a click report the recipient.
 */
package com.galrotro.android.transfers.recipient

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.galrotro.android.transfers.R
import com.galrotro.android.ui.utilities.findViewLazy

class TransferRecipientParsedItemView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    interface Injector {
        fun inject(viewParsed: TransferRecipientParsedItemView)
    }

    /**
     * Must be assigned before setData; earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var recipient: Recipient

    var clickListener: (Recipient) -> Unit = {}

    private val recipientImageView by findViewLazy<ImageView>(R.id.recipient_image_view)
    private val labelTextView by findViewLazy<TextView>(R.id.label_text_view)
    private val handleTextView by findViewLazy<TextView>(R.id.handle_text_view)

    init {
        inflate(context, R.layout.sg_transfer_recipient_parsed_item, this)
    }

    fun setData() {
        val it = recipient

        // For example, a Phone recipient gets the phone icon, the phone label string and its
        // number, while any other subtype gets the user placeholder icon and no texts.
        recipientImageView.setImageResource(
            when (it) {
                is Recipient.Email -> R.drawable.sg_ic_recipient_email
                is Recipient.Phone -> R.drawable.sg_ic_recipient_phone
                else -> R.drawable.sg_ic_user_placeholder
            }
        )

        // Any other recipient type has no label.
        labelTextView.text = when (it) {
            is Recipient.Email -> context.getString(R.string.sg_recipient_email)
            is Recipient.Phone -> context.getString(R.string.sg_recipient_phone)
            else -> null
        }

        handleTextView.text = when (it) {
            is Recipient.Email -> it.address
            is Recipient.Phone -> it.number
            else -> null
        }

        // The click reads the current recipient property rather than the local copy, and calling
        // setData again replaces the listener.
        setOnClickListener { clickListener(recipient) }
    }
}
