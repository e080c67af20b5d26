/*
 * Draws a centred row of page dots sized from the page count, with the current page's dot opaque
 * and the rest faint.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.galrotro.android.ui.utilities.dpToPx

/** A dot for each page of a pager; the dot of the page shown is solid. */
class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private val radius = 3F.dpToPx(context)
    private val spacing = 12F.dpToPx(context)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var totalPages = 0
    private var currentPage = 0
    private var hideForSinglePage = false

    fun setTotalPages(pages: Int) {
        totalPages = pages
        updateVisibility()
        // The measured width depends on the page count, so a new count needs a layout pass, while
        // a page change only needs a redraw.
        requestLayout()
    }

    fun setCurrentPage(page: Int) {
        currentPage = page
        invalidate()
    }

    /** Draws the dots in [theme]'s text colour; with [hideForSinglePage], one page shows no dot. */
    fun setTheme(theme: ViewTheme, hideForSinglePage: Boolean) {
        paint.color = theme.toDefaultTextColors(context)
        this.hideForSinglePage = hideForSinglePage
        updateVisibility()
        invalidate()
    }

    private fun updateVisibility() {
        // Gone with no pages, or with exactly one page when hideForSinglePage is set; two or more
        // pages always show.
        visibility = if (totalPages == 0 || hideForSinglePage && totalPages == 1) GONE else VISIBLE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize((spacing * totalPages).toInt(), widthMeasureSpec),
            resolveSize((radius * 4).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        // Centres the row. For example, with a width of 200 px, a spacing of 24 px and 5 pages,
        // start is (200 - 120) / 2 + 12 = 52, so the dots sit at 52, 76, 100, 124 and 148.
        val start = (width - spacing * totalPages) / 2 + spacing / 2
        for (page in 0 until totalPages) {
            // A currentPage outside 0 until totalPages leaves every dot faint.
            paint.alpha = if (page == currentPage) 255 else 80
            canvas.drawCircle(start + page * spacing, height / 2F, radius, paint)
        }
    }
}
