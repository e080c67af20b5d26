/*
 * Hands out the SDK's dependency-injection components through static calls that Java can use, and
 * each call returns whatever object the SDK holds, cast to the type the caller asks for.
 */
package com.galrotro.android.dagger

import android.content.Context

import com.galrotro.android.sdk.anvil.application.SdkApplicationComponent
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent

object GalroTroDaggerUtils {

    // The components come from the SDK; the context and service name are not used.
    @JvmStatic
    @JvmOverloads
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun <T : Any> getMainComponent(context: Context, systemServiceName: String? = null): T {
        // T is erased at runtime, so a wrong type is not caught here but shows up as a
        // ClassCastException where the caller uses the result.
        return SdkComponentManager.getSdkComponent() as T
    }

    @JvmStatic
    @JvmOverloads
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun <T : Any> getViewComponent(context: Context, systemServiceName: String? = null): T {
        return GalroTroSdkUiComponent.getComponent() as T
    }

    @JvmStatic
    @JvmOverloads
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun <T : Any> getAnvilApplicationComponent(context: Context, systemServiceName: String? = null): T {
        return SdkApplicationComponent.getComponent() as T
    }
}
