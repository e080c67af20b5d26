/*
 * Drives a home-feed countdown card that counts down to the game time of a ShadowCard. bind shows
 * or hides the sponsor logo, can apply a bold custom font, sets the unit labels, parses the game
 * timestamp and calls startCountdown, then hands the style to updateStyling. startCountdown stores
 * the target date and card, writes the day, hour, minute and second digits, and starts a
 * one-second CountDownTimer. The attach listener set up in init shares the timer, countdownDate
 * and countdownCard fields with these methods: it cancels the timer on detach and restarts it from
 * the stored date on reattach.
 */
package com.belravel.nba.mobile.home.recycler.countdownviewholders

import android.graphics.Typeface
import android.os.CountDownTimer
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
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobileapp.R

import java.util.Calendar
import java.util.Date

class CardCountdownE23BViewHolder (itemView: View) : BaseViewHolder(itemView) {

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
    /**
     * Kept with countdownDate; the attach listener restarts only when both are non-null, so
     * clearing either one stops the restart.
     */
    private var countdownCard: ShadowCard? = null

    init {
        // A detached holder would otherwise keep ticking and writing to off-screen views;
        // registering once in init covers every later bind of this recycled holder.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                val date = countdownDate
                val card = countdownCard
                if (date != null && card != null) {
                    // The remaining time is recomputed from the current clock, so the digits jump
                    // forward by however long the view was detached.
                    startCountdown(date, card)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                // countdownDate and countdownCard are left set here, which is what lets
                // onViewAttachedToWindow start the count again.
                timer?.cancel()
            }
        })
    }

    override fun bind(card: ShadowCard) {
        val style = card.style
        // Hide the sponsor image when there is no sponsor logo url
        if (style.sponsorLogoUrl.isNullOrBlank()){
            sponsorImage.hide()
        }else{
            Picasso.get().load(card.style.sponsorLogoUrl.trim()).into(sponsorImage)
            sponsorImage.show()
        }
        // The comparison with true means that only an explicit true applies the custom font.
        if (card.style.useCustomFont == true){
            FontService.applyTypeface(context, context.getString(com.belravel.mls.skc.R.string.cards_e23_custom_font), countdownDayLabel, Typeface.BOLD)
            FontService.applyTypeface(context, context.getString(com.belravel.mls.skc.R.string.cards_e23_custom_font), countdownDayValue, Typeface.BOLD)
            FontService.applyTypeface(context, context.getString(com.belravel.mls.skc.R.string.cards_e23_custom_font), countdownHourLabel, Typeface.BOLD)
            FontService.applyTypeface(context, context.getString(com.belravel.mls.skc.R.string.cards_e23_custom_font), countdownHourValue, Typeface.BOLD)
            FontService.applyTypeface(context, context.getString(com.belravel.mls.skc.R.string.cards_e23_custom_font), countdownMinuteLabel, Typeface.BOLD)
            FontService.applyTypeface(context, context.getString(com.belravel.mls.skc.R.string.cards_e23_custom_font), countdownMinuteValue, Typeface.BOLD)
            FontService.applyTypeface(context, context.getString(com.belravel.mls.skc.R.string.cards_e23_custom_font), countdownSecondLabel, Typeface.BOLD)
            FontService.applyTypeface(context, context.getString(com.belravel.mls.skc.R.string.cards_e23_custom_font), countdownSecondValue, Typeface.BOLD)
        }
        countdownDayLabel.text = context.resources.getString(com.belravel.mls.skc.R.string.e23_day_label)
        countdownHourLabel.text = context.resources.getString(com.belravel.mls.skc.R.string.e23_hour_label)
        countdownMinuteLabel.text = context.resources.getString(com.belravel.mls.skc.R.string.e23_minute_label)
        countdownSecondLabel.text = context.resources.getString(com.belravel.mls.skc.R.string.e23_second_label)
        // Set up the event timer
        val gameStatsItem = Card.getGameStatsItem(card)
        // If the timestamp fails to parse, the error is logged, the countdown stops and the digits
        // read 0, but updateStyling below still runs because it is outside the try.
        try {
            // Game Time
            val date = DateFormatter.parseIso8601(gameStatsItem.timestamp)
            // A parse failure throws before startCountdown runs, so the timer and stored date from
            // an earlier bind are still in place when the catch block handles them.
            startCountdown(date, card)
        } catch (e: Exception) {
            // Cancelling stops a timer left by the holder's previous card. Clearing countdownDate
            // stops the attach listener from bringing back that old target.
            timer?.cancel()
            countdownDate = null
            countdownDayValue.text = "0"
            countdownHourValue.text = "0"
            countdownMinuteValue.text = "0"
            countdownSecondValue.text = "0"
            DLog.e("Date parsing failed for CountDownClock card", e)
        }
        // Runs after both branches, so a card with a bad timestamp is still styled.
        updateStyling(card.style)
    }

    /**
     * Each call replaces the stored target and card, then either starts a new timer or shows
     * zeros. Any earlier timer is cancelled in both paths, so at most one timer writes to the
     * digits.
     */
    fun startCountdown(date: Date, card: ShadowCard){
        countdownDate = date
        countdownCard = card
        val currTime = Calendar.getInstance().timeInMillis
        // Milliseconds left until the target. A zero or negative result means the game time has
        // been reached.
        val difference = date.time - currTime
        if (difference > 0) {
            // Integer division keeps only whole units. For example, a difference of 90061000 ms
            // gives 1 day, then 90061000 / 3600000 = 25, which is 1 after % 24. The minutes are
            // 1501 % 60 = 1 and the seconds are 90061 % 60 = 1.
            var days = difference / (1000 * 60 * 60 * 24)
            countdownDayValue.text = days.toString()
            var hours = (difference / (1000 * 60 * 60) % 24)
            countdownHourValue.text = hours.toString()
            var minutes = (difference / (1000 * 60) % 60)
            countdownMinuteValue.text = minutes.toString()
            var seconds = (difference / 1000 % 60)
            countdownSecondValue.text = seconds.toString()
            // The old timer must be cancelled before the reference is overwritten, or it would
            // keep running unreachable and fight the new one over the same TextViews.
            this.timer?.cancel()
            // The timer runs for the whole difference and ticks every 1000 ms. Each tick receives
            // the milliseconds remaining and applies the same split as above.
            this.timer = object : CountDownTimer(difference, 1000) {
                // A self-reference so that onFinish can call cancel on this timer object.
                lateinit var timer: CountDownTimer
                init {
                    timer = this
                }
                override fun onTick(millisUntilFinished: Long) {
                    // These lines reuse the captured days, hours, minutes and seconds vars from
                    // startCountdown instead of declaring new locals.
                    days = millisUntilFinished / (1000 * 60 * 60 * 24)
                    countdownDayValue.text = days.toString()
                    hours = (millisUntilFinished / (1000 * 60 * 60) % 24)
                    countdownHourValue.text = hours.toString()
                    minutes = (millisUntilFinished / (1000 * 60) % 60)
                    countdownMinuteValue.text = minutes.toString()
                    seconds = (millisUntilFinished / 1000 % 60)
                    countdownSecondValue.text = seconds.toString()
                }
                // Forces every digit to 0 at the end, because the last onTick can arrive with up
                // to a second still remaining.
                override fun onFinish(){
                    timer.cancel()
                    countdownDayValue.text = "0"
                    countdownHourValue.text = "0"
                    countdownMinuteValue.text = "0"
                    countdownSecondValue.text = "0"
                }
            }.start()
        } else {
            // countdownDate stays set in this branch, so a later reattach runs startCountdown
            // again and shows zeros again.
            timer?.cancel()
            countdownDayValue.text = "0"
            countdownHourValue.text = "0"
            countdownMinuteValue.text = "0"
            countdownSecondValue.text = "0"
        }
    }

    /**
     * The sponsor label and the four unit labels take the primary text color. The digit values are
     * colored separately by updateCardPrimaryTintColor.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        sponsorLabel.setTextColor(color)
        countdownDayLabel.setTextColor(color)
        countdownHourLabel.setTextColor(color)
        countdownMinuteLabel.setTextColor(color)
        countdownSecondLabel.setTextColor(color)
    }

    /**
     * Only the four digit values take the tint color, which sets them apart from their labels.
     */
    override fun updateCardPrimaryTintColor(color: Int) {
        countdownDayValue.setTextColor(color)
        countdownHourValue.setTextColor(color)
        countdownMinuteValue.setTextColor(color)
        countdownSecondValue.setTextColor(color)
    }

}
