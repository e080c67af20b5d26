package com.galrotro.android.ui.utilities

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The inflater of this view's context. */
fun View.layoutInflater(): LayoutInflater = LayoutInflater.from(context)

fun Int.dpToPx(context: Context): Int = toFloat().dpToPx(context).toInt()

fun Float.dpToPx(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics)

fun ViewGroup.setTransitionGroupCompat(group: Boolean) {
    isTransitionGroup = group
}

fun View.setTransitionNameCompat(name: String) {
    transitionName = name
}

/** Shows [text], or hides the view when there is none. */
infix fun TextView.setTextOrGoneIfEmpty(text: CharSequence?) {
    this.text = text
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

/** Shows the drawable [resId]; with none, or when [clear], shows nothing and hides the view. */
fun ImageView.setImageResourceOrClear(resId: Int?, clear: Boolean) {
    if (resId == null || clear) {
        setImageDrawable(null)
        visibility = View.GONE
    } else {
        setImageResource(resId)
        visibility = View.VISIBLE
    }
}

fun ImageView.setVectorDrawable(resId: Int) = setImageResource(resId)

fun View.isAttachedToWindowCompat(): Boolean = isAttachedToWindow

fun getColorCompat(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
