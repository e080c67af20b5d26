package com.galrotro.android.social

import com.galrotro.android.contract.PermissionChecker
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.social.contacts.ContactsDatabase

/** Suggestions from the device's contacts. */
class ContactsDatabaseUserAutocomplete(
    private val permissionChecker: PermissionChecker,
    private val contactsDatabase: ContactsDatabase,
    private val rxSchedulerFactory2: RxSchedulerFactory2
) : UserAutocomplete
