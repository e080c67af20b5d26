package com.belravel.common.android.media

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * The docked audio and video bars that the app's menu screens show at their bottom while an item
 * plays on after its player screen was left.
 */
interface DockedPlayerManager {
    fun getAudioDockedView(context: Context, parent: ViewGroup): View
    fun getVideoDockedView(context: Context, parent: ViewGroup): View
    fun clearObservers(context: Context)
    fun showVideoDockedPlayer(flag: Boolean)
    fun showVideoDockedPlayer(): Boolean
    fun showAudioDockedPlayer(flag: Boolean)
    fun showAudioDockedPlayer(): Boolean
    fun saveVideoLastKnownPosition(context: Context)
}
