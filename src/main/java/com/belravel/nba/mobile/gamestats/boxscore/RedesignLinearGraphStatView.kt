package com.belravel.nba.mobile.gamestats.boxscore

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.belravel.common.android.ui.UiUtils
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreStat
import com.belravel.nba.mobile.util.config.Config

/**
 * A team stat as a bar: its name above, then one part per team, each as long as the team's share
 * of the total and labelled with its value (the home team on the left where the app says so).
 * [setColors] gives each part's colour and text colour, [setValue] the stat, [populate] builds it.
 */
class RedesignLinearGraphStatView(context: Context) : LinearLayout(context) {
    enum class Type { BOX_SCORE_FLEX }

    private var stat = BoxScoreStat()
    private var nameColor = 0
    private val colors = IntArray(4)
    private var roundedCorners = false

    init {
        orientation = VERTICAL
    }

    fun enableRoundedCorners() {
        roundedCorners = true
    }

    fun setColors(leftColor: Int, rightColor: Int, leftTextColor: Int, rightTextColor: Int) {
        intArrayOf(leftColor, rightColor, leftTextColor, rightTextColor).copyInto(colors)
    }

    fun setValue(stat: BoxScoreStat, type: Type, textColor: Int) {
        this.stat = stat
        nameColor = textColor
    }

    fun populate() {
        removeAllViews()
        addView(TextView(context).apply {
            text = stat.name
            gravity = Gravity.CENTER
            setTextColor(nameColor)
        })
        val left = if (Config.useHomeTeamOnLeft) stat.homeValue else stat.awayValue
        val right = if (Config.useHomeTeamOnLeft) stat.awayValue else stat.homeValue
        val leftNumber = left.toFloatOrNull() ?: 0f
        val total = leftNumber + (right.toFloatOrNull() ?: 0f)
        // each part keeps a tenth of the bar for its label
        val leftShare = if (total > 0f) 0.1f + 0.8f * leftNumber / total else 0.5f
        val bar = LinearLayout(context)
        bar.addView(part(left, colors[0], colors[2]), LayoutParams(0, LayoutParams.WRAP_CONTENT, leftShare))
        bar.addView(part(right, colors[1], colors[3]), LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f - leftShare))
        addView(bar)
    }

    private fun part(value: String, color: Int, textColor: Int) = TextView(context).apply {
        text = value
        gravity = Gravity.CENTER
        setTextColor(textColor)
        background = GradientDrawable().apply {
            setColor(color)
            if (roundedCorners) cornerRadius = UiUtils.pixelsFromDips(8, context).toFloat()
        }
    }
}
