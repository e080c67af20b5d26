/*
 * A button that, when tapped, starts the sign-in intent the OAuth client builds for the button's
 * context.
 */
package com.galrotro.android.sdk.ui.oauth;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.sdk.auth.OAuthClient;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;
import com.galrotro.android.ui.R;

import javax.inject.Inject;

/** Opens the ticketing service's sign-in page; it returns to the app signed in. */
public class GalroTroSignInButton extends AppCompatButton {
    @Inject OAuthClient oAuthClient;

    public GalroTroSignInButton(Context context) {
        // Delegates with no attributes, as when the button is made in code.
        this(context, null);
    }

    public GalroTroSignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.galrotro_sign_in);
        // A layout preview has no graph to inject from, so construction stops after the label is
        // set, which keeps the preview readable.
        if (isInEditMode()) return;
        GalroTroDaggerUtils.<GalroTroSdkUiComponent>getViewComponent(context).inject(this);
        setOnClickListener(v -> getContext().startActivity(oAuthClient.signInIntent(getContext())));
    }
}
