package com.galrotro.android.dayofevent.repository.widgets

import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager

/** Keeps the Snapchat widget's stickers. */
class SnapchatDiskCache(private val fileManager: DayOfEventRepositoryFileManager)
