package com.galrotro.android.dayofevent.ui.fragment;

import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.ui.BaseGalroTroFragment;

import javax.inject.Inject;

/** The base of the screens that act on a user's tickets: they sign the user out when the account is refused. */
public abstract class TicketScreenFragment extends BaseGalroTroFragment {
    @Inject protected AuthLogoutController authController;
}
