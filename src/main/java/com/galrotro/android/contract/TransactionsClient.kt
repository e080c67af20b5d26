package com.galrotro.android.contract

import com.galrotro.android.sdk.model.Transaction
import io.reactivex.Single

/** The signed-in user's order history. */
interface TransactionsClient {
    fun transactions(): Single<List<Transaction>>
}
