package com.galrotro.android.contract

/** Whether the app holds an Android permission. */
interface PermissionChecker {
    fun hasPermission(permission: String): Boolean
}
