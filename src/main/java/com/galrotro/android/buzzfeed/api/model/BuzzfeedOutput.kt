package com.galrotro.android.buzzfeed.api.model

/** A feed as loaded: the API's response, the input it was asked with and the state it leaves. */
data class BuzzfeedOutput<R, I, S>(val response: R, val input: I, val state: S)

/** A feed response or an item of it that holds further items. */
interface BuzzfeedContainer {
    val content: List<Any>
}
