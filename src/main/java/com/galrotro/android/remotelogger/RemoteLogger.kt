package com.galrotro.android.remotelogger

import com.galrotro.android.contract.Logger

/**
 * Metadata belongs to the logger rather than to single messages, so changes reach later
 * submissions.
 */
interface RemoteLogger : Logger {
    /**
     * Sets a key-value pair to metadata that will be attached to submitted logs.
     */
    fun setMetaKey(key: String, value: String?)

    /**
     * Removes a key from the metadata if it exists.
     */
    fun removeMetaKey(key: String?)
}
