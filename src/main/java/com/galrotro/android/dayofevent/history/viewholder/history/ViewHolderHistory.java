/*
 * A RecyclerView row holder whose constructor injects a crash reporter from the view component
 * reached through its item view's context.
 */
package com.galrotro.android.dayofevent.history.viewholder.history;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;

import javax.inject.Inject;

/** A row of the order history. */
public class ViewHolderHistory extends RecyclerView.ViewHolder {
    /**
     * Filled in by the constructor, so it is set before the adapter binds the row.
     */
    @Inject CrashReporter crashReporter;

    public ViewHolderHistory(@NonNull View itemView) {
        super(itemView);
        // Injection needs the item view, so it must run after super stores itemView.
        GalroTroDaggerUtils.<GalroTroSdkUiComponent>getViewComponent(itemView.getContext()).inject(this);
    }
}
