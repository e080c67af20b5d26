package com.galrotro.android.social.contacts

import android.content.Context

/** The device's contacts. */
class ContactsDatabase(private val context: Context)
