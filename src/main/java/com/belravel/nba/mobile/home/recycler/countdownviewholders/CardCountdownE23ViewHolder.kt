/*
 * Shows a countdown to a time given in the card's extra data as day, hour, minute and second
 * values, with an optional sponsor logo or sponsor text. bind sets the logo, fonts and unit
 * labels. It then parses the CountdownTime string as ISO 8601 and hands the date to
 * startCountdown. startCountdown fills the values once and starts a one-second CountDownTimer that
 * rewrites them until the target time. The style goes to the base class's updateStyling. The three
 * color overrides split their colors across the views: the sponsor label, the unit labels and the
 * numbers.
 */
package com.belravel.nba.mobile.home.recycler.countdownviewholders

import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.common.android.util.FontService
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobileapp.R
import java.util.Calendar
import java.util.Date

class CardCountdownE23ViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val cardCountdownContainer: ViewGroup = itemView.findViewById(R.id.card_countdown_container)

    private val countdownDayLabel: TextView = itemView.findViewById(R.id.card_countdown_day_label)
    private val countdownDayValue: TextView = itemView.findViewById(R.id.card_countdown_day_value)
    private val countdownDayContainer: ViewGroup = itemView.findViewById(R.id.card_countdown_day_container)

    private val countdownHourLabel: TextView = itemView.findViewById(R.id.card_countdown_hour_label)
    private val countdownHourValue: TextView = itemView.findViewById(R.id.card_countdown_hour_value)
    private val countdownHourContainer: ViewGroup = itemView.findViewById(R.id.card_countdown_hour_container)

    private val countdownMinuteLabel: TextView = itemView.findViewById(R.id.card_countdown_minute_label)
    private val countdownMinuteValue: TextView = itemView.findViewById(R.id.card_countdown_minute_value)
    private val countdownMinuteContainer: ViewGroup = itemView.findViewById(R.id.card_countdown_minute_container)

    private val countdownSecondLabel: TextView = itemView.findViewById(R.id.card_countdown_second_label)
    private val countdownSecondValue: TextView = itemView.findViewById(R.id.card_countdown_second_value)
    private val countdownSecondContainer: ViewGroup = itemView.findViewById(R.id.card_countdown_second_container)

    private val sponsorImage: ImageView = itemView.findViewById(R.id.card_countdown_sponsor_image)
    private val sponsorLabel: TextView = itemView.findViewById(R.id.card_countdown_sponsor_label)

    /** The running countdown, cancelled when the holder shows another card or leaves the window. */
    private var timer: CountDownTimer? = null

    /** The last countdown target, used to start the count again when the view is reattached. */
    private var countdownDate: Date? = null
    private var countdownCard: ShadowCard? = null

    init {
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                val date = countdownDate
                val card = countdownCard
                if (date != null && card != null) {
                    startCountdown(date, card)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                timer?.cancel()
            }
        })
    }

    override fun bind(card: ShadowCard) {
        // Load sponsor image.
        val imageUrl = card.style.sponsorLogoUrl
        // A null or blank URL hides the logo. Otherwise the URL is trimmed before loading so
        // surrounding whitespace does not end up in the request.
        if (imageUrl.isNullOrBlank()) {
            sponsorImage.hide()
        } else {
            Picasso.get().load(imageUrl.trim()).into(sponsorImage)
            sponsorImage.show()
        }
        //check if custom font
        if (card.style.useCustomFont) {
            // The same font resource is applied in bold to all eight label and value views. When
            // useCustomFont is false, the views keep whatever typeface they already had.
            FontService.applyTypeface(context, context.getString(com.belravel.mls.skc.R.string.cards_e23_custom_font), countdownDayLabel, Typeface.BOLD)
            FontService.applyTypeface(context, context.getString(com.belravel.mls.skc.R.string.cards_e23_custom_font), countdownDayValue, Typeface.BOLD)
            FontService.applyTypeface(context, context.getString(com.belravel.mls.skc.R.string.cards_e23_custom_font), countdownHourLabel, Typeface.BOLD)
            FontService.applyTypeface(context, context.getString(com.belravel.mls.skc.R.string.cards_e23_custom_font), countdownHourValue, Typeface.BOLD)
            FontService.applyTypeface(context, context.getString(com.belravel.mls.skc.R.string.cards_e23_custom_font), countdownMinuteLabel, Typeface.BOLD)
            FontService.applyTypeface(context, context.getString(com.belravel.mls.skc.R.string.cards_e23_custom_font), countdownMinuteValue, Typeface.BOLD)
            FontService.applyTypeface(context, context.getString(com.belravel.mls.skc.R.string.cards_e23_custom_font), countdownSecondLabel, Typeface.BOLD)
            FontService.applyTypeface(context, context.getString(com.belravel.mls.skc.R.string.cards_e23_custom_font), countdownSecondValue, Typeface.BOLD)
        }

        val day = context.resources.getString(com.belravel.mls.skc.R.string.e23_day_label)
        countdownDayLabel.text = day
        val hour = context.resources.getString(com.belravel.mls.skc.R.string.e23_hour_label)
        countdownHourLabel.text = hour
        val minute = context.resources.getString(com.belravel.mls.skc.R.string.e23_minute_label)
        countdownMinuteLabel.text = minute
        val second = context.resources.getString(com.belravel.mls.skc.R.string.e23_second_label)
        countdownSecondLabel.text = second

        // Without this key, startCountdown is never called and the value views keep their earlier
        // text. A value that is not a String, or that fails to parse, lands in the catch: it is
        // logged, and no countdown starts.
        timer?.cancel()
        countdownDate = null
        if (card.additionalCardData.containsKey("CountdownTime")) {
            try {
                val date = DateFormatter.parseIso8601(card.additionalCardData["CountdownTime"] as String)
                startCountdown(date, card)
            } catch (ex: Exception) {
                DLog.e("Date parsing failed for CountDownClock card", ex)
            }
        }

        // This check runs after the logo step, so a non-empty Label hides the logo even if it was
        // just loaded. The text is shown in its place.
        if (card.additionalCardData.containsKey("Label") && !TextUtils.isEmpty(card.additionalCardData["Label"] as CharSequence?)) {
            sponsorLabel.text = card.additionalCardData["Label"] as CharSequence?
            sponsorLabel.show()
            sponsorImage.hide()
        } else {
            sponsorLabel.hide()
        }

        // Styling
        val style = card.style
        // Styling runs last, after all text and visibility are set.
        updateStyling(style)
    }

    /**
     * Measures the time left against the current system clock. A positive gap fills the fields and
     * starts a timer. Zero or a negative gap sets every field to 0 with no timer.
     */
    fun startCountdown(date: Date, card: ShadowCard) {
        countdownDate = date
        countdownCard = card
        val now = Calendar.getInstance().timeInMillis
        val millisUntilFinished = date.time - now
        if (millisUntilFinished > 0) {
            // Example: 93,784,000 ms left gives days 1, hours 93,784,000 / 3,600,000 = 26 % 24 =
            // 2, minutes 1563 % 60 = 3, and seconds 93,784 % 60 = 4. Days has no modulus, so it
            // can grow past two digits.
            var days = millisUntilFinished / (1000 * 60 * 60 * 24)
            countdownDayValue.text = days.toString()
            var hours = millisUntilFinished / (1000 * 60 * 60) % 24
            countdownHourValue.text = hours.toString()
            var minutes = millisUntilFinished / (1000 * 60) % 60
            countdownMinuteValue.text = minutes.toString()
            var seconds = millisUntilFinished / 1000 % 60
            countdownSecondValue.text = seconds.toString()
            // Refreshes the remaining time shown on the card once per second
            timer?.cancel()
            timer = object : CountDownTimer(millisUntilFinished, 1000) {
                // Each tick recomputes every unit from the millisLeft the timer passes in, using
                // the same formulas as the first fill, and writes back into the outer variables.
                override fun onTick(millisLeft: Long) {
                    days = millisLeft / (1000 * 60 * 60 * 24)
                    countdownDayValue.text = days.toString()
                    hours = millisLeft / (1000 * 60 * 60) % 24
                    countdownHourValue.text = hours.toString()
                    minutes = millisLeft / (1000 * 60) % 60
                    countdownMinuteValue.text = minutes.toString()
                    seconds = millisLeft / 1000 % 60
                    countdownSecondValue.text = seconds.toString()
                }

                // When the target time arrives, every field is reset to 0, the same as the expired
                // case below.
                override fun onFinish() {
                    countdownDayValue.text = "0"
                    countdownHourValue.text = "0"
                    countdownMinuteValue.text = "0"
                    countdownSecondValue.text = "0"
                }
            }
            // The timer is kept so that the next startCountdown cancels it.
            timer?.start()
        } else {
            timer?.cancel()
            // A target time in the past, or exactly now, shows all zeros straight away.
            countdownDayValue.text = "0"
            countdownHourValue.text = "0"
            countdownMinuteValue.text = "0"
            countdownSecondValue.text = "0"
        }
    }

    /**
     * The primary text color goes only to the sponsor label.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        val labelColor = color
        sponsorLabel.setTextColor(labelColor)
    }

    /**
     * The secondary text color goes to the four unit labels.
     */
    override fun updateCardSecondaryTextColor(color: Int) {
        val textColor = color
        countdownDayLabel.setTextColor(textColor)
        countdownHourLabel.setTextColor(textColor)
        countdownMinuteLabel.setTextColor(textColor)
        countdownSecondLabel.setTextColor(textColor)
    }

    /**
     * The primary tint color goes to the four numeric values, not to any tinted drawable.
     */
    override fun updateCardPrimaryTintColor(color: Int) {
        val textColor = color
        countdownDayValue.setTextColor(textColor)
        countdownHourValue.setTextColor(textColor)
        countdownMinuteValue.setTextColor(textColor)
        countdownSecondValue.setTextColor(textColor)
    }

}
