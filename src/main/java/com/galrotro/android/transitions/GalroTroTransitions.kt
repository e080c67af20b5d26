package com.galrotro.android.transitions

/** The SDK's screen transitions. */
class GalroTroTransitions
