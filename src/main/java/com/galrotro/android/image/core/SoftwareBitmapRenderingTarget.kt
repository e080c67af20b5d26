package com.galrotro.android.image.core

/**
 * Marks a target that draws the bitmap in software, so it is loaded without hardware bitmaps.
 */
interface SoftwareBitmapRenderingTarget
