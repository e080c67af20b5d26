package com.galrotro.domain.common.model

import com.galrotro.domain.common.model.transfers.TransferRecipient

/**
 * A GalroTro user, as shown to others (for example as a transfer recipient).
 */
data class SgUser(
    val handle: String?,
    val firstName: String?,
    val lastName: String?,
    val fullName: String?,
    val shortFullName: String?,
    val username: String?,
    val images: SgUserImages,
    val id: Long,
) : TransferRecipient
