/*
 * A sealed Parcelable model for a support category, with a title shared by two variants: a list of
 * contact methods, or a webview URL. Each variant writes its fields to a Parcel in a fixed order.
 * Its own Creator, exposed as the static CREATOR field, reads them back in that same order. The
 * write and read sequences must stay in step, or the fields are decoded wrongly.
 */
package com.galrotro.android.support.platform

import android.os.Parcel
import android.os.Parcelable

/**
 * The model for a specific support category given by the platform.
 *
 */
sealed class SupportCategory : Parcelable {

    /**
     * A model for category of support contact methods
     *
     * This contains a title and the different contact methods from [ContactMethod]
     */
    data class SupportContactMethods(
            override val title: String,
            val contactMethods: List<ContactMethod>
    ) : SupportCategory() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeString(title)
            // The count is written before the items so createFromParcel knows how many
            // ContactMethod entries to read. An empty list writes only the zero.
            writeInt(contactMethods.size)
            contactMethods.forEach { writeParcelable(it, flags) }
        }

        class Creator : Parcelable.Creator<SupportContactMethods> {
            override fun createFromParcel(parcel: Parcel): SupportContactMethods = with(parcel) {
                val title = readString()
                val size = readInt()
                val childrenList = MutableList(size) {
                    // Reads exactly the stored count of entries, resolving ContactMethod classes
                    // through this class's loader.
                    parcel.readParcelable<ContactMethod>(SupportContactMethods::class.java.classLoader)
                }
                return SupportContactMethods(
                        title = title,
                        contactMethods = childrenList
                )
            }

            override fun newArray(size: Int): Array<SupportContactMethods?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SupportContactMethods> = SupportContactMethods.Creator()
        }
    }

    /**
     * A model for category of webview
     *
     * This is a model of a category, its title and its url.
     */
    data class SupportWebview(
            override val title: String,
            val url: String
    ) : SupportCategory() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeString(title)
            // The title is written first and the url second. The Creator reads them in that order,
            // and swapping either side would silently exchange the two values.
            writeString(url)
        }

        class Creator : Parcelable.Creator<SupportWebview> {
            override fun createFromParcel(parcel: Parcel): SupportWebview = with(parcel) {
                return SupportWebview(
                        title = readString(),
                        url = readString()
                )
            }

            override fun newArray(size: Int): Array<SupportWebview?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SupportWebview> = SupportWebview.Creator()
        }
    }

    /**
     * Each variant supplies the title, and it is always the first value written to the Parcel.
     */
    abstract val title: String


}
