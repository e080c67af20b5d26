package com.galrotro.navigation.utils

import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import com.galrotro.contract.navigation.NavDestination

// a handy DX property delegate for mapping nav config args
@Suppress("INVISIBLE_ABSTRACT_MEMBER_FROM_SUPER", "INVISIBLE_MEMBER_FROM_SUPER", "INVISIBLE_DEFINITION_FROM_SUPER")
public inline fun <reified NA : NavArgs, ND : NavDestination> Fragment.navConfig(noinline mapper: (NA) -> ND): NavDelegate<NA, ND> =
    NavDelegate(NA::class, { requireArguments() }, mapper)
