package com.galrotro.android.dayofevent.mytickets.prompts

import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient

/** The prompts of the "my tickets" feed. */
class MyTicketsPromptController(
    private val analytics: MyTicketsPromptControllerAnalytics,
    private val promptClient: DayOfEventCompatPromptClient
)
