package com.galrotro.android.image.core

/** Loads the SDK's images. */
interface SgImageLoader
