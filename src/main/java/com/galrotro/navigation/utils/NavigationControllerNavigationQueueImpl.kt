/*
 * Holds functions needing a NavController until one is provided.
 */
package com.galrotro.navigation.utils

import androidx.navigation.NavController

class NavigationControllerNavigationQueueImpl : DependencyFunctionCallingQueueImpl<NavController>()
