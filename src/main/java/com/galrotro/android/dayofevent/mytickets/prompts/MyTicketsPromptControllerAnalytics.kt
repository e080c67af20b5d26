package com.galrotro.android.dayofevent.mytickets.prompts

/** What the "my tickets" prompts report to the host's analytics. */
interface MyTicketsPromptControllerAnalytics
