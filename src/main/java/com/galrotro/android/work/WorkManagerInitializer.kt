package com.galrotro.android.work

import android.app.Application
import com.galrotro.android.contract.initializable.AppInitializer
import com.galrotro.android.sdk.auth.sync.AuthUserSyncWorker

/** At each start, brings the signed-in user's account up to date in the background. */
class WorkManagerInitializer(private val workManager: GalroTroWorkManager) : AppInitializer {
    override fun init(application: Application) {
        workManager.enqueueUniqueWork(AuthUserSyncWorker.NAME, AuthUserSyncWorker.request()).subscribe({}) { }
    }
}
