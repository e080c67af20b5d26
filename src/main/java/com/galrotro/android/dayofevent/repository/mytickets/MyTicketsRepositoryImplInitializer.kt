/*
 * Calls MyTicketsRepositoryImpl.init when the app initializers run, which starts its sign-in
 * tracking.
 */
package com.galrotro.android.dayofevent.repository.mytickets

import android.app.Application
import com.galrotro.android.contract.initializable.AppInitializer

class MyTicketsRepositoryImplInitializer(private val repository: MyTicketsRepositoryImpl) : AppInitializer {
    override fun init(application: Application) = repository.init()
}
