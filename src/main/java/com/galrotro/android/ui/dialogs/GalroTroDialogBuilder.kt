/*
 * Builds a reusable alert dialog from a fluent builder: each setter stores one setting and returns
 * the builder, and build() hands all settings to newInstance, which writes them into the
 * fragment's arguments Bundle under the ARG_ keys. The fragment reads them back in onCreate, and
 * onCreateDialog inflates a base layout, fills the header, content area and button bar, and wraps
 * it in an AlertDialog. Click, dismiss, cancel and creation callbacks live only in fields of the
 * fragment, not in the arguments, so they must be set on the returned GalroTroDialog, and a
 * fragment recreated from its arguments starts with them null.
 */
package com.galrotro.android.ui.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.galrotro.android.design.typography.applyTypestyle
import com.galrotro.android.ui.R
import com.galrotro.android.ui.widgets.GalroTroButton

/**
 * The context is used only to resolve string resources in the setters; show() with no argument
 * uses parentFragmentManager, and every show() uses fragmentTag as the fragment tag.
 */
class GalroTroDialogBuilder(private val context: Context, private val parentFragmentManager: FragmentManager, private val fragmentTag: String) {

  companion object {
    /**
     * Shared with the fragment as the fallback when its arguments carry no style.
     */
    val DEFAULT_POSITIVE_BUTTON_STYLE: PositiveButtonStyle = PositiveButtonStyle.Blue
    val DEFAULT_DIALOG_THEME = R.style.SgDialogTheme
  }

  private var themeRes = DEFAULT_DIALOG_THEME
  private var title: CharSequence? = null
  private var contentText: CharSequence? = null
  /**
   * Zero means no custom layout, so onCreateDialog falls back to a TextView showing contentText.
   */
  private var contentLayoutId = 0
  private var positiveText: CharSequence? = null
  private var negativeText: CharSequence? = null
  private var positiveButtonStyle: PositiveButtonStyle = DEFAULT_POSITIVE_BUTTON_STYLE
  private var hideTitle = false
  private var cancelable = true
  private var contentPadding: Rect? = null
  private var buttonPadding: Rect? = null

  fun setThemeRes(themeRes: Int) = apply {
    this.themeRes = themeRes
  }

  /**
   * Uses getString, so any styling in the resource is dropped, unlike setContentText(Int).
   */
  fun setTitle(@StringRes titleRes: Int) = apply {
    setTitle(context.getString(titleRes))
  }

  fun setTitle(title: CharSequence) = apply {
    this.title = title
  }

  fun setContentLayoutId(@LayoutRes contentRes: Int) = apply {
    contentLayoutId = contentRes
  }

  /**
   * Uses getText, so styled spans in the resource are kept.
   */
  fun setContentText(@StringRes contentTextRes: Int) = apply {
    setContentText(context.getText(contentTextRes))
  }

  fun setContentText(contentText: CharSequence) = apply {
    this.contentText = contentText
  }

  fun setPositiveButton(@StringRes buttonText: Int) = apply {
    setPositiveButton(context.getString(buttonText), DEFAULT_POSITIVE_BUTTON_STYLE)
  }

  fun setPositiveButton(@StringRes buttonText: Int, positiveButtonStyle: PositiveButtonStyle) = apply {
    setPositiveButton(context.getString(buttonText), positiveButtonStyle)
  }

  /**
   * Generates Java overloads with and without the style argument.
   */
  @JvmOverloads
  fun setPositiveButton(positiveText: CharSequence, positiveButtonStyle: PositiveButtonStyle = DEFAULT_POSITIVE_BUTTON_STYLE) = apply {
    this.positiveText = positiveText
    this.positiveButtonStyle = positiveButtonStyle
  }

  fun setNegativeButton(@StringRes buttonText: Int) = apply {
    setNegativeButton(context.getString(buttonText))
  }

  fun setNegativeButton(negativeText: CharSequence) = apply {
    this.negativeText = negativeText
  }

  /**
   * When true the header view is hidden and any title is ignored.
   */
  fun setHideTitle(hideTitle: Boolean) = apply {
    this.hideTitle = hideTitle
  }

  /**
   * Applied as left, top, right, bottom padding in pixels on the content container; when null the
   * layout's own padding stays.
   */
  fun setContentPadding(contentPadding: Rect) = apply {
    this.contentPadding = contentPadding
  }

  fun setButtonPadding(buttonPadding: Rect) = apply {
    this.buttonPadding = buttonPadding
  }

  fun setCancelable(cancelable: Boolean) = apply {
    this.cancelable = cancelable
  }

  /**
   * Builds a new fragment on each call and returns it; the click, dismiss and cancel callbacks are
   * read from fields when the event fires, so setting them on the returned instance after show()
   * still takes effect.
   */
  fun show(fragmentManager: FragmentManager): GalroTroDialog {
    return build().also {
      it.show(fragmentManager, fragmentTag)
    }
  }

  fun show() = show(parentFragmentManager)

  /**
   * Creates the fragment without showing it.
   */
  fun build() = GalroTroDialog.newInstance(themeRes, title, contentText, contentLayoutId, positiveText, positiveButtonStyle, negativeText, cancelable, hideTitle, contentPadding, buttonPadding)

  class GalroTroDialog : DialogFragment() {

    companion object {
      const val ARG_BUTTON_PADDING = "arg_button_padding"
      const val ARG_CANCELABLE = "arg_cancelable"
      const val ARG_CONTENT_LAYOUT_ID = "arg_content_layout_id"
      const val ARG_CONTENT_PADDING = "arg_content_padding"
      const val ARG_CONTENT_TEXT = "arg_content_text"
      const val ARG_HIDE_TITLE = "arg_hide_title"
      const val ARG_NEGATIVE_TEXT = "arg_negative_text"
      const val ARG_POSITIVE_BUTTON_STYLE = "arg_positive_button_style"
      const val ARG_POSITIVE_TEXT = "arg_positive_text"
      const val ARG_THEME_RES = "arg_theme_res"
      const val ARG_TITLE = "arg_title"

      /**
       * Every setting goes into the arguments Bundle so the fragment can rebuild its state in
       * onCreate.
       */
      fun newInstance(
        themeRes: Int,
        title: CharSequence?,
        contentText: CharSequence?,
        contentLayoutId: Int,
        positiveText: CharSequence?,
        positiveButtonStyle: PositiveButtonStyle,
        negativeText: CharSequence?,
        cancelable: Boolean,
        hideTitle: Boolean,
        contentPadding: Rect?,
        buttonPadding: Rect?,
      ): GalroTroDialog {
        val dialog = GalroTroDialog()
        val bundle = Bundle()
        bundle.putInt(ARG_THEME_RES, themeRes)
        bundle.putCharSequence(ARG_TITLE, title)
        bundle.putCharSequence(ARG_CONTENT_TEXT, contentText)
        bundle.putInt(ARG_CONTENT_LAYOUT_ID, contentLayoutId)
        bundle.putCharSequence(ARG_POSITIVE_TEXT, positiveText)
        // PositiveButtonStyle must be Parcelable for this to compile.
        bundle.putParcelable(ARG_POSITIVE_BUTTON_STYLE, positiveButtonStyle)
        bundle.putCharSequence(ARG_NEGATIVE_TEXT, negativeText)
        bundle.putBoolean(ARG_CANCELABLE, cancelable)
        bundle.putBoolean(ARG_HIDE_TITLE, hideTitle)
        bundle.putParcelable(ARG_CONTENT_PADDING, contentPadding)
        bundle.putParcelable(ARG_BUTTON_PADDING, buttonPadding)
        dialog.arguments = bundle
        return dialog
      }
    }

    // Held from onAttach to onDetach and used as the base context for the dialog's theme.
    private var activity: Activity? = null

    private var themeRes = DEFAULT_DIALOG_THEME
    private var title: CharSequence? = null
    private var contentText: CharSequence? = null
    private var contentLayoutId: Int = 0
    private var positiveText: CharSequence? = null
    private var positiveButtonStyle: PositiveButtonStyle = DEFAULT_POSITIVE_BUTTON_STYLE
    private var negativeText: CharSequence? = null
    private var hideTitle = false
    // Starts false, but onCreate reads the argument with a default of true when the key is absent.
    private var setCancelable = false
    private var contentPadding: Rect? = null
    private var buttonPadding: Rect? = null

    private var dismissListener: ((dialog: DialogFragment, tag: String?) -> Unit)? = null
    private var positiveClickListener: ((dialog: DialogFragment, tag: String?, v: View) -> Unit)? = null
    private var negativeClickListener: ((dialog: DialogFragment, tag: String?, v: View) -> Unit)? = null
    private var cancelListener: ((dialog: DialogFragment, tag: String?) -> Unit)? = null
    private var onDialogCreatedListener: ((contentView: View) -> Unit)? = null

    override fun onAttach(activity: Activity) {
      super.onAttach(activity)
      this.activity = activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)

      arguments?.let {
        themeRes = it.getInt(ARG_THEME_RES)
        title = it.getCharSequence(ARG_TITLE)
        contentText = it.getCharSequence(ARG_CONTENT_TEXT)
        contentLayoutId = it.getInt(ARG_CONTENT_LAYOUT_ID)
        positiveText = it.getCharSequence(ARG_POSITIVE_TEXT)
        // Falls back to the default style when the argument is missing.
        positiveButtonStyle = it.getParcelable(ARG_POSITIVE_BUTTON_STYLE) ?: DEFAULT_POSITIVE_BUTTON_STYLE
        negativeText = it.getCharSequence(ARG_NEGATIVE_TEXT)
        setCancelable = it.getBoolean(ARG_CANCELABLE, true)
        hideTitle = it.getBoolean(ARG_HIDE_TITLE, false)
        contentPadding = it.getParcelable(ARG_CONTENT_PADDING)
        buttonPadding = it.getParcelable(ARG_BUTTON_PADDING)
      }

      // Applies the flag through DialogFragment during onCreate, before onCreateDialog builds the
      // dialog.
      super.setCancelable(setCancelable)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
      // A theme of 0 uses the activity unchanged; any other id wraps it, e.g. the default
      // SgDialogTheme. activity!! throws if the fragment is not attached.
      val context = if (themeRes == 0) activity!! else ContextThemeWrapper(activity!!, themeRes)
      val inflater = LayoutInflater.from(context)
      // Inflated with no parent, so the root's layout params from the XML are not applied.
      val dialogView = inflater.inflate(R.layout.sg_dialog_base, null)

      val headerTextView = dialogView.findViewById<TextView>(R.id.header_text)

      if (hideTitle) {
        headerTextView.visibility = View.GONE
      } else {
        // A null title leaves the header empty but still visible.
        headerTextView.text = title
      }

      // Applied whether or not the header is hidden.
      headerTextView.applyTypestyle(R.attr.sgTypefaceHeading3Display3)

      // Setup the content view
      val contentView = dialogView.findViewById<ViewGroup>(R.id.content)
      // A custom layout wins over text: with both set, contentText is never shown.
      if (contentLayoutId > 0) {
        val content = LayoutInflater.from(context).inflate(contentLayoutId, null)
        contentView.addView(content)
      } else {
        val content = TextView(context)
        content.text = contentText
        content.applyTypestyle(R.attr.sgTypefaceText3Body1)
        contentView.addView(content)
      }

      if (contentPadding != null) {
        contentView.setPadding(contentPadding!!.left, contentPadding!!.top, contentPadding!!.right, contentPadding!!.bottom)
      }

      // The AlertDialog itself is built from requireContext(), not the themed context; only the
      // custom view gets themeRes.
      val alert = AlertDialog.Builder(requireContext())
        .setView(dialogView)
        .create()

      // Runs before the buttons are added, so the button bar is still empty here; the callback
      // receives the whole dialog view, not only the content container.
      onDialogCreatedListener?.invoke(dialogView)

      val buttonBar = dialogView.findViewById<LinearLayout>(R.id.button_bar)

      if (buttonPadding != null) {
        buttonBar.setPadding(buttonPadding!!.left, buttonPadding!!.top, buttonPadding!!.right, buttonPadding!!.bottom)
      }

      var negativeButton: GalroTroButton? = null
      // TextUtils.isEmpty treats both null and "" as empty, so no negative button is added in
      // either case.
      if (!TextUtils.isEmpty(negativeText)) {
        negativeButton = LayoutInflater.from(context).inflate(R.layout.sg_view_negative_button, buttonBar, false) as GalroTroButton
        negativeButton.text = negativeText
        // Clicking does not dismiss the dialog here; the callback must do so if that is wanted.
        negativeButton.setOnClickListener {
          // Inside this lambda, this is the enclosing GalroTroDialog, so the callback gets the
          // fragment itself.
          val fragment = this
          // tag is read at click time and is the tag passed to show().
          negativeClickListener?.invoke(fragment, tag, it)
        }
        buttonBar.addView(negativeButton)
      }

      if (!TextUtils.isEmpty(positiveText)) {
        // The style supplies which button layout to inflate.
        val positiveButton = LayoutInflater.from(context).inflate(positiveButtonStyle.layoutRes, buttonBar, false) as GalroTroButton
        positiveButton.text = positiveText
        positiveButton.setOnClickListener {
          val fragment = this
          positiveClickListener?.invoke(fragment, tag, it)
        }

        if (negativeButton != null) {
          // Makes accessibility services reach the positive button before the negative one; this
          // relies on the negative button layout giving its root the negative_button id.
          positiveButton.accessibilityTraversalBefore = R.id.negative_button
        }

        // Added after the negative button, so it follows it in the bar.
        buttonBar.addView(positiveButton)
      }

      return alert
    }

    override fun onDismiss(dialog: DialogInterface) {
      super.onDismiss(dialog)

      val fragment = this
      // Fires on every dismissal, including one that follows a cancel.
      dismissListener?.invoke(fragment, tag)
    }

    override fun onCancel(dialog: DialogInterface) {
      super.onCancel(dialog)

      val fragment = this
      // Fires only for a cancel, such as back press or touch outside when cancelable is true.
      cancelListener?.invoke(fragment, tag)
    }

    override fun onDetach() {
      super.onDetach()
      // Drops the activity so the fragment holds no reference to it once detached.
      activity = null
    }

    // Each of these setters replaces any earlier callback; passing null removes it.
    fun setOnDialogDismissListener(dismissListener: ((dialog: DialogFragment, tag: String?) -> Unit)?) {
      this.dismissListener = dismissListener
    }

    fun setOnNegativeClickListener(negativeClickListener: ((dialog: DialogFragment, tag: String?, view: View) -> Unit)?) {
      this.negativeClickListener = negativeClickListener
    }

    fun setOnPositiveClickListener(positiveClickListener: ((dialog: DialogFragment, tag: String?, view: View) -> Unit)?) {
      this.positiveClickListener = positiveClickListener
    }

    fun setOnDialogCancelListener(cancelListener: ((dialog: DialogFragment, tag: String?) -> Unit)?) {
      this.cancelListener = cancelListener
    }

    // Must be set before onCreateDialog runs, since that is the only place it is invoked.
    fun setOnDialogCreatedListener(onDialogCreatedListener: ((contentView: View) -> Unit)?) {
      this.onDialogCreatedListener = onDialogCreatedListener
    }
  }
}
