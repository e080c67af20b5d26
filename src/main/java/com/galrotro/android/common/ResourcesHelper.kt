package com.galrotro.android.common

import android.content.Context

/** Gives the SDK's resources to code that holds no Context. */
class ResourcesHelper(val context: Context)
