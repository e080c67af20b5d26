/*
 * Contract that returns an Intent to start an OAuth flow, built either from an existing access
 * token or from scope names.
 */
package com.galrotro.android.sdk.auth;

import android.content.Context;
import android.content.Intent;

import com.galrotro.api.model.auth.AccessToken;

import java.util.List;

public interface OAuthFlowDelegate {
    Intent openOAuthFlow(Context context, AccessToken accessToken);

    Intent openOAuthFlow(Context context, List<String> scopes);
}
