package com.galrotro.android.ui.widgets

/** Injects the SDK's text fields. The SDK's UI graph is one; fields reach it by [COMPONENT_NAME]. */
interface GalroTroTextInputLayoutInjector {
    fun inject(galroTroTextInputLayout: GalroTroTextInputLayout)

    companion object {
        const val COMPONENT_NAME = "GalroTroTextInputLayoutInjector"
    }
}
