package com.galrotro.android.support.api

/** The ticketing API's calls for the support pages. */
interface SupportInfoApi
