/*
 * Builds a bottom-sheet menu where each row is an icon with a label, and shows it through a
 * Material bottom-sheet fragment. build inflates one row per ListItem into a vertical LinearLayout
 * and wires each row's click to run the item's handler and then close the sheet. It hands the
 * finished layout to the fragment.
 */
package com.belravel.nba.mobile.video.ima

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.squareup.picasso.Picasso
import com.belravel.mls.skc.R

class BottomSheetDialog(val layout: View? = null) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet that the fragment manager restores after a recreation has no rows, as build's
        // items are gone with the old screen, so it closes.
        if (layout == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the layout given at construction instead of inflating one, so the content is
        // fixed by build before the fragment is shown.
        return layout
    }

    companion object {

        fun build(c: Context, items: Iterable<ListItem>): BottomSheetDialog {

            val layoutInflater = LayoutInflater.from(c)

            var layout: LinearLayout = LinearLayout(c)
            layout.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layout.orientation = LinearLayout.VERTICAL
            layout.isClickable = true
            layout.isFocusable = true

            // Created before the rows so that each row's click lambda can capture it and dismiss
            // the sheet.
            var dialog = BottomSheetDialog(layout)

            for (item: ListItem in items) {

                // The layout is passed as parent with attachToRoot false, so the row gets
                // LinearLayout params but is only added by the explicit addView below, in the
                // iteration order of items.
                val item_view: View = layoutInflater.inflate(R.layout.image_text_list_item, layout,false)

                var img_view : ImageView = item_view.findViewById(R.id.image)
                // A nonzero resource ID takes precedence over the URI; with neither, the image
                // view keeps whatever the row layout gives it.
                if (item.ImageRes != 0) {
                    img_view.setImageResource(item.ImageRes)
                } else if (item.imageUri != null) {
                    Picasso.get().load(item.imageUri).into(img_view)
                }

                // Zero means no tint; any other value is applied as a color filter over the image.
                if (item.tint != 0) {
                    img_view.setColorFilter(item.tint)
                }

                item_view.findViewById<TextView>(R.id.text).text = item.text

                // Rows without a handler get no listener, so tapping them neither runs anything
                // nor closes the sheet.
                if (item.onClick != null) {
                    item_view.setOnClickListener {
                        item.onClick.onClick(it)
                        dialog.dismiss()
                    }
                }

                layout.addView(item_view)
            }

            return dialog
        }
    }

    /**
     * The primary constructor is private, so an item carries either a resource ID with a null URI
     * or a URI with resource ID 0, never both.
     */
    data class ListItem private constructor(
        val ImageRes: Int,
        val imageUri: Uri?,
        val text: String,
        val tint: Int = 0,
        val onClick: View.OnClickListener?
    ) {
        constructor(imageUri: Uri, text: String, tint: Int = 0, onClick: View.OnClickListener? = null)
                : this(0, imageUri, text, tint, onClick)

        /**
         * The string resource is resolved here, so the item stores plain text and does not keep
         * the Context.
         */
        constructor(c: Context, imageRes: Int, text: Int, tint: Int = 0, onClick: View.OnClickListener?)
                : this(imageRes, null, c.getString(text), tint, onClick)

        constructor(c: Context, imageRes: Int, text: String, tint: Int = 0, onClick: View.OnClickListener?)
                : this(imageRes, null, text, tint, onClick)
    }
}
