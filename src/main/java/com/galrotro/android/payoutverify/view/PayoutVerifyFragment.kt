/*
 * Hosts the verification screen in Compose. onViewCreated starts the screen's loop with the
 * fragment arguments, and each props value lands in Compose state and is redrawn. A change of the
 * save state shows a toast or finishes the activity. Back closes an open form before it closes the
 * screen. The birthday dialog callback is added to the props here, because view does not set it.
 */
package com.galrotro.android.payoutverify.view

import android.app.DatePickerDialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.galrotro.android.compose.view.core.SgComposeEntrypoint
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.payoutverify.presentation.Model
import com.galrotro.android.payoutverify.presentation.PayoutVerifyMessage
import com.galrotro.android.payoutverify.presentation.VerifyProps
import com.galrotro.android.payoutverify.presentation.formSelected
import com.galrotro.data.mapper.error.GalroTroApiFailure
import com.galrotro.oolong.android.OolongRuntimeHelper
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * Payout verification: the user confirms their personal, address and bank details for the payout
 * method's tax form and saves them to the API. Made by the feature host's FragmentFactory.
 */
class PayoutVerifyFragment(
    private val graphProvider: FeatureDependencyGraphProvider<Dependencies>,
) : Fragment() {

    /** What the fragment is made with: its screen's loop. */
    class Dependencies(val runtime: OolongRuntimeHelper<PayoutVerifyMessage, Model, VerifyProps, Parcelable>)

    /**
     * Because this is lazy, the graph is first asked for the runtime when onViewCreated starts the
     * loop.
     */
    private val runtime by lazy { graphProvider.provide().dependencies.runtime }
    /**
     * This is Compose state, so each assignment in the runtime callback recomposes the screen. It
     * is null until the first props arrive, and nothing is drawn before then.
     */
    private var props by mutableStateOf<VerifyProps?>(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                SgComposeEntrypoint(requireContext()) {
                    props?.let { VerifyYourDetailsScreen(it.copy(onOpenBirthdayPickerDialog = ::pickBirthday), ::onBackPress) }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loop runs in the view's lifecycle scope. tell runs only when the save state differs
        // from the last one shown, so each change gives one toast.
        runtime.start(viewLifecycleOwner.lifecycleScope, requireArguments()) { next ->
            if (next.successState != props?.successState) tell(next.successState)
            props = next
        }
    }

    private fun tell(state: VerifyProps.SuccessState) {
        when (state) {
            VerifyProps.SuccessState.Saved -> {
                Toast.makeText(requireContext(), R.string.sg_payout_verify_saved, Toast.LENGTH_LONG).show()
                // After a successful save, the whole activity closes, not just this fragment.
                requireActivity().finish()
            }
            is VerifyProps.SuccessState.Failed -> Toast.makeText(requireContext(), message(state.failure), Toast.LENGTH_LONG).show()
            else -> {}
        }
    }

    /**
     * Uses the API's own error message when it has one; otherwise a generic failure text.
     */
    private fun message(failure: GalroTroApiFailure): String = when (failure) {
        is GalroTroApiFailure.Api -> failure.error.message ?: getString(R.string.sg_payout_verify_failed)
        GalroTroApiFailure.SignedOut -> getString(R.string.sg_payout_verify_signed_out)
        is GalroTroApiFailure.Unknown -> getString(R.string.sg_payout_verify_failed)
    }

    private fun onBackPress() {
        val current = props ?: return
        // With a form open, back discards it unchecked by sending None; otherwise back leaves the
        // activity.
        if (current.formSelected) EditableFormBackAction(current)() else requireActivity().finish()
    }

    /**
     * The dialog opens on the field's date or on today. The month it gives is zero-based, as
     * GregorianCalendar expects, and the picked date falls at local midnight.
     */
    private fun pickBirthday(date: Date?) {
        val shown = Calendar.getInstance().apply { time = date ?: Date() }
        DatePickerDialog(requireContext(), { _, year, month, day ->
            runtime.dispatch(PayoutVerifyMessage.BirthdayPicked(GregorianCalendar(year, month, day).time))
        }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH)).show()
    }
}
