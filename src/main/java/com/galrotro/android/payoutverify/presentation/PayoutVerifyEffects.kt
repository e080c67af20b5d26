package com.galrotro.android.payoutverify.presentation

import com.galrotro.android.payoutverify.data.PayoutVerifyRepository
import com.galrotro.oolong.android.Effect

/** The verification screen's work outside its state: what is known of the user, and the save. */
class PayoutVerifyEffects(private val repository: PayoutVerifyRepository) {
    fun knownData(): VerifiableData = repository.knownData()

    fun save(payoutMethodId: String, data: VerifiableData): Effect<PayoutVerifyMessage> = { dispatch ->
        dispatch(PayoutVerifyMessage.SaveEnded(repository.update(payoutMethodId, data)))
    }
}
