/*
 * Lets the app's start-up initializers run the marketplace controller's own init, ignoring the
 * Application passed in.
 */
package com.galrotro.android.sdk.sale

import android.app.Application
import com.galrotro.android.contract.initializable.AppInitializer

class MarketplaceControllerImplInitializer(private val controller: MarketplaceControllerImpl) : AppInitializer {
    override fun init(application: Application) = controller.init()
}
