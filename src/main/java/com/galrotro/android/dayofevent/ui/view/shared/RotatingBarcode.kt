/*
 * Shows a ticket barcode that refreshes on a timer, and lets a long click switch it between
 * rotating and static display. When the view is shown, an interval timer is combined with the
 * latest ticket data from the relay. Each emission stores that data and redraws the barcode image
 * on the main thread. Attach-state listeners tie the subscription to window attachment and dispose
 * it on detach. onInflated must run before the view is shown or long-clicked, because it sets the
 * animation and the long click listener.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.annotation.SuppressLint
import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.jakewharton.rxrelay2.Relay
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.ui.utilities.isAttachedToWindowCompat
import com.galrotro.android.ui.view.ViewUtils
import com.galrotro.barcode.BarcodeImageLoader
import com.galrotro.barcode.generateBarcodeUri
import com.galrotro.domain.common.model.tickets.canRotate
import com.galrotro.domain.view.extensions.setAlpha
import com.galrotro.msv2.MultiStateViewV2
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.combineLatest
import java.io.IOException
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
internal class RotatingBarcode(
  private val barcodeRequestHandler: BarcodeImageLoader,
  private val ticketRelay: Relay<RotatingBarcodeData>,
  private val longClickUpdater: ((EventTicket) -> Unit) -> Unit
) : MultiStateViewV2.ViewListener<View>() {

  /**
   * Latest data received from the relay; while it is null, rendering clears the image.
   */
  private var rotatingBarcodeData: RotatingBarcodeData? = null

  /**
   * Padding read from the barcode image on inflation, so a long click can restore it after setting
   * it to -5 on every side.
   */
  private var originalPaddingStart = 0

  private var originalPaddingTop = 0

  private var originalPaddingEnd = 0

  private var originalPaddingBottom = 0

  override fun onInflated(view: View) {
    super.onInflated(view)

    view.findViewById<ImageView>(R.id.barcode).run {
      originalPaddingStart = paddingStart
      originalPaddingTop = paddingTop
      originalPaddingEnd = paddingEnd
      originalPaddingBottom = paddingBottom
    }

    // The root view's background must be an AnimatedVectorDrawable; any other drawable makes this
    // cast throw.
    animation = view.background as AnimatedVectorDrawable

    rotatingLongClickListener = RotatingLongClickListener(animation, view)
    animation.registerAnimationCallback(repeatingAnimationCallback)
  }

  /**
   * Current timer subscription; each show or attach disposes the previous one before storing a new
   * one.
   */
  private var rotatingBarcodeFlowable: Disposable? = null

  private lateinit var animation: AnimatedVectorDrawable
  private lateinit var rotatingLongClickListener: RotatingLongClickListener

  /**
   * Starts true, so the first long click switches to the static barcode.
   */
  private var isRotating = true

  // Restarts the glow animation each time it finishes so it keeps looping
  private val repeatingAnimationCallback = object : Animatable2.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable?) {
      (drawable as? AnimatedVectorDrawable)?.start()
    }
  }

  /**
   * Builds a barcode URI from the ticket, the rotation flag, the last fetch time and the server
   * time, then sets the loaded bitmap; null data sets a null bitmap, clearing the image.
   */
  private fun renderRotatingBarcode(
    view: View,
    allowRotation: Boolean,
    rotatingBarcodeData: RotatingBarcodeData?
  ) {
    try {
      val rotatingBarcodeView = view.findViewById<ImageView>(R.id.barcode)

      rotatingBarcodeView.setImageBitmap(
        rotatingBarcodeData?.let {
          val uri = generateBarcodeUri(
            it.ticket,
            allowRotation,
            it.lastFetch,
            it.serverTime
          )

          barcodeRequestHandler.load(uri)
        }
      )
    } catch (e: IOException) {
      // An IOException is thrown before setImageBitmap runs, so the previous image stays on
      // screen.
      CrashReporter.crashReporter.failsafe(e)
    }
  }

  /**
   * Callable object holding the glow drawable and the root view, invoked with the stored data on
   * each long click.
   */
  inner class RotatingLongClickListener(
    val animation: AnimatedVectorDrawable,
    val view: View
  ) : (RotatingBarcodeData?) -> Unit {

    override fun invoke(rotatingBarcodeData: RotatingBarcodeData?) {
      // Toggled before the check, so the branch below reflects the new state.
      isRotating = !isRotating

      return when {
        // Rotating display needs the new state to be rotating, a barcode type that can rotate and
        // a refresh interval; otherwise, for example with a type that cannot rotate, the glow and
        // padding are hidden even when isRotating is true.
        isRotating && canRotate(
          rotatingBarcodeData?.ticket?.barcode?.type
        ) && rotatingBarcodeData?.ticket?.barcode?.refreshInterval != null -> {
          // Make container visible
          ViewUtils.updatePadding(
            view.findViewById<ImageView>(R.id.barcode),
            originalPaddingStart,
            originalPaddingTop,
            originalPaddingEnd,
            originalPaddingBottom
          )

          // Make glow visible
          animation.setAlpha(1f)

          renderRotatingBarcode(view, isRotating, rotatingBarcodeData)
        }

        else -> {
          // Make container invisible
          ViewUtils.updatePadding(view.findViewById<ImageView>(R.id.barcode), -5, -5, -5, -5)

          // Make glow invisible
          animation.setAlpha(0f)

          renderRotatingBarcode(view, isRotating, rotatingBarcodeData)
        }
      }
    }
  }

  override fun onBeforeShown(view: View) {
    if (view.isAttachedToWindowCompat()) {
      rotatingBarcodeFlowable?.dispose()

      // Ticks at 0 s and then at the refresh interval of the data held now, or 30 s if there is
      // none; combineLatest emits only once the relay has also emitted, then on every tick or new
      // data.
      val flowable = Flowable.interval(
        0,
        rotatingBarcodeData?.ticket?.barcode?.refreshInterval?.toLong() ?: 30,
        TimeUnit.SECONDS
      ).combineLatest(
        ticketRelay.toFlowable(BackpressureStrategy.LATEST)
      )
      rotatingBarcodeFlowable = flowable
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          {
            // it.second is the relay value; the tick count is ignored.
            this.rotatingBarcodeData = it.second
            renderRotatingBarcode(view, isRotating, rotatingBarcodeData)
          },
          { CrashReporter.crashReporter.failsafe(it) }
        )
    } else {
      // Subscribes on the first attach and disposes on the next detach, then removes itself (also
      // when a detach comes first).
      view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        // Same subscription as in the attached branch, started once the view reaches a window.
        override fun onViewAttachedToWindow(v: View) {
          rotatingBarcodeFlowable?.dispose()

          val flowable = Flowable.interval(
            0,
            rotatingBarcodeData?.ticket?.barcode?.refreshInterval?.toLong() ?: 30,
            TimeUnit.SECONDS
          ).combineLatest(
            ticketRelay.toFlowable(BackpressureStrategy.LATEST)
          )
          rotatingBarcodeFlowable = flowable
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(
                {
                  this@RotatingBarcode.rotatingBarcodeData = it.second
                  renderRotatingBarcode(view, isRotating, rotatingBarcodeData)
                },
                { CrashReporter.crashReporter.failsafe(it) }
              )
        }

        override fun onViewDetachedFromWindow(v: View) {
          view.removeOnAttachStateChangeListener(this)
          rotatingBarcodeFlowable?.dispose()
        }
      })
    }

    // An attached view gets a listener that disposes this subscription on detach; a detached view
    // has any earlier subscription disposed right away.
    if (!ViewCompat.isAttachedToWindow(view)) {
      rotatingBarcodeFlowable?.dispose()
    } else {
      view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = Unit

        override fun onViewDetachedFromWindow(v: View) {
          view.removeOnAttachStateChangeListener(this)
          rotatingBarcodeFlowable?.dispose()
        }
      })
    }

    (view.background as? AnimatedVectorDrawable)
      ?.apply {
        // Starts the glow; the callback registered in onInflated restarts it each time it ends.
        start()
      }

    // Hands the owner a callback that runs the long click listener with the data stored at the
    // moment of the click.
    longClickUpdater {
      rotatingLongClickListener(rotatingBarcodeData)
    }

    // Draws at once with the stored data, before the first timer emission arrives on the main
    // thread.
    renderRotatingBarcode(view, isRotating, rotatingBarcodeData)
  }
}
