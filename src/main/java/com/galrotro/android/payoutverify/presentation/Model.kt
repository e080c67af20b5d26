package com.galrotro.android.payoutverify.presentation

/** The verification screen's state: the details, the form open over them and the saving. */
data class Model(
    val payoutMethodId: String,
    val verifiableData: VerifiableData,
    val temporaryData: VerifiableData.Form = VerifiableData.Form.None,
    val successState: VerifyProps.SuccessState = VerifyProps.SuccessState.Idle,
)
