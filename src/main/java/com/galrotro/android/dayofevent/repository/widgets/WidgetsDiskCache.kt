/*
 * Gives widget responses a disk cache in the "widgets" folder by reusing DayOfEventDiskCache with
 * WidgetsResponse as the parsed type.
 */
package com.galrotro.android.dayofevent.repository.widgets

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.shared.DayOfEventDiskCache
import com.google.gson.Gson
import io.reactivex.Scheduler

/**
 * Each id maps to its own JSON file in that folder; for example, id 7 is kept at 7.json.
 */
class WidgetsDiskCache(fileManager: DayOfEventRepositoryFileManager, scheduler: Scheduler, gson: Gson, crashReporter: CrashReporter) :
    DayOfEventDiskCache<WidgetsResponse>(fileManager, "widgets", scheduler, gson, crashReporter, WidgetsResponse::class.java)
