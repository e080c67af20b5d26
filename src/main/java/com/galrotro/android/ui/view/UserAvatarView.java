/*
 * Centred text view that shows an SgUser's initials and holds an image loader injected from the
 * SDK's UI component. setUser stores the user and rebuilds the text from it, and clearUser empties
 * both the user and the text.
 */
package com.galrotro.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;
import com.galrotro.domain.common.model.SgUser;

import javax.inject.Inject;

/** A user's avatar: their initials until the SDK's image loading draws their picture. */
public class UserAvatarView extends AppCompatTextView {
    @Inject SgImageLoader imageLoader;

    @Nullable private SgUser user;

    public UserAvatarView(Context context) {
        this(context, null);
    }

    public UserAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Skipped in edit mode, where the SDK graph isn't set up; imageLoader is then null.
        if (!isInEditMode()) GalroTroDaggerUtils.<GalroTroSdkUiComponent>getViewComponent(context).inject(this);
    }

    @Nullable
    public SgUser getUser() {
        return user;
    }

    public void setUser(@Nullable SgUser user) {
        this.user = user;
        // The initials are the first character of the first name, then of the last name, each
        // added only when that name is non-null and non-empty. For example, "Ada" and "Lovelace"
        // give "AL", and a null user gives empty text.
        StringBuilder initials = new StringBuilder();
        if (user != null) {
            if (user.getFirstName() != null && !user.getFirstName().isEmpty()) initials.append(user.getFirstName().charAt(0));
            if (user.getLastName() != null && !user.getLastName().isEmpty()) initials.append(user.getLastName().charAt(0));
        }
        setText(initials);
    }

    public void clearUser() {
        setUser(null);
    }
}
