/*
 * Holds functions needing an Activity until one is provided.
 */
package com.galrotro.navigation.utils

import android.app.Activity

class LegacyActivityNavigationQueueImpl : DependencyFunctionCallingQueueImpl<Activity>()
