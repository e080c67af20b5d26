/*
 * A RecyclerView row holder that, when constructed, fills its injected image loader from the view
 * component reached through the row view's context.
 */
package com.galrotro.android.dayofevent.history.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;

import javax.inject.Inject;

/** A row of the order history: the tickets of one order. */
public class ViewHolderTicketGroup extends RecyclerView.ViewHolder {
    /**
     * Set by the constructor's injection, so it is available once the holder exists.
     */
    @Inject SgImageLoader picasso;

    public ViewHolderTicketGroup(@NonNull View itemView) {
        super(itemView);
        // There is no edit-mode check here, so every holder an adapter creates runs injection
        // through its item view's context.
        GalroTroDaggerUtils.<GalroTroSdkUiComponent>getViewComponent(itemView.getContext()).inject(this);
    }
}
