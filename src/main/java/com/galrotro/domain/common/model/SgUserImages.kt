/*
 * Wraps the string for a user's profile image, possibly null.
 */
package com.galrotro.domain.common.model

data class SgUserImages(val profileImage: String?)
