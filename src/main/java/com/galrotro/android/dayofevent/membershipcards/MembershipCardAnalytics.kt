package com.galrotro.android.dayofevent.membershipcards

/** What the membership card reports to the host's analytics. */
interface MembershipCardAnalytics
