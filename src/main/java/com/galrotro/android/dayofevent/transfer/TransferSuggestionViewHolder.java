/*
 * Holds one row of transfer suggestions and gets its image loader from the view graph reached
 * through the item view's context.
 */
package com.galrotro.android.dayofevent.transfer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;

import javax.inject.Inject;

/** A suggested recipient of a transfer. */
public class TransferSuggestionViewHolder extends RecyclerView.ViewHolder {
    @Inject SgImageLoader imageLoader;

    public TransferSuggestionViewHolder(@NonNull View itemView) {
        super(itemView);
        // Injecting in the constructor sets imageLoader before the holder can be bound.
        GalroTroDaggerUtils.<GalroTroSdkUiComponent>getViewComponent(itemView.getContext()).inject(this);
    }
}
