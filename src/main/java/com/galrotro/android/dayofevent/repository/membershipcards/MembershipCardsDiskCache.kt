/*
 * Gives membership card responses a disk cache in the "membership_cards" folder by reusing
 * DayOfEventDiskCache.
 */
package com.galrotro.android.dayofevent.repository.membershipcards

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.shared.DayOfEventDiskCache
import com.google.gson.Gson
import io.reactivex.Scheduler

/**
 * Fixes only the folder and the parsed type, and the base class does the reading, writing, id
 * listing and deleting; for example, card id 42 is kept at 42.json.
 */
class MembershipCardsDiskCache(fileManager: DayOfEventRepositoryFileManager, scheduler: Scheduler, gson: Gson, crashReporter: CrashReporter) :
    DayOfEventDiskCache<MembershipCardsResponse>(fileManager, "membership_cards", scheduler, gson, crashReporter, MembershipCardsResponse::class.java)
