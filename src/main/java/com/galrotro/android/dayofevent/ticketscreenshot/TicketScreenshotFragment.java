/*
 * Shows the screenshot kept for one ticket, found by the group and ticket ids in the arguments.
 * onViewCreated subscribes to the presenter's Maybe. A found image is added to the screen, no
 * image adds a line saying so, and an error goes to showError.
 */
package com.galrotro.android.dayofevent.ticketscreenshot;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotPresenter;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.sdk.ui.GalroTroActivity;
import com.galrotro.android.sdk.ui.GalroTroFragment;
import com.galrotro.android.ui.BaseGalroTroFragment;
import com.galrotro.android.ui.R;

import javax.inject.Inject;

/** The copy of a ticket kept on the device, for the gate when there is no connection. */
public class TicketScreenshotFragment extends BaseGalroTroFragment {
    private static final String TAG = "TicketScreenshotFragment";

    @Inject TicketScreenshotPresenter presenter;
    @Inject SgImageLoader imageLoader;
    @Inject ResourcesHelper resourcesHelper;

    @Override
    public void onAttach(@NonNull Context context) {
        GalroTroFragment.componentOf(this).ticketScreenShotFragmentComponentBuilder().build().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle(R.string.galrotro_title_ticket_screenshot);
        Bundle args = requireArguments();
        // A missing id arrives as null, and the Kotlin presenter's non-null parameter throws at
        // this call, before any subscription exists.
        disposables.add(presenter.screenshot(args.getString(GalroTroActivity.ARG_TICKET_GROUP_ID), args.getString(GalroTroActivity.ARG_TICKET_ID))
                .subscribe(uri -> {
                    ImageView screenshot = new ImageView(requireContext());
                    // Adjusting view bounds keeps the image's aspect ratio when the view is sized
                    // around it.
                    screenshot.setAdjustViewBounds(true);
                    // The URI arrives on the main thread through the presenter's observeOn, so the
                    // view can be set here directly.
                    screenshot.setImageURI(uri);
                    addToScreen(screenshot);
                }, error -> showError(TAG, error), () -> addLine(getString(R.string.galrotro_no_screenshot))));
    }
}
