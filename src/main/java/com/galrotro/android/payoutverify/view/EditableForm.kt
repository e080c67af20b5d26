/*
 * Renders the editing screens for payout verification data (personal details, address or bank) and
 * hands an edited form back through onSubmit. EditableFormScreen is the entry point: it wraps
 * content in SgComposeEntrypoint, builds a scrollable panel and picks one of three form
 * composables from the subtype of the form it is given. Each form remembers working copies of the
 * incoming fields and writes every keystroke into them through onValueChange. On confirm, or on
 * the Send key of the last field, it builds a new form of the same subtype from those copies and
 * passes it to onSubmit, while onCancel goes straight to the buttons. Border colours are read from
 * the incoming form's fields, so they show that data's errors rather than anything typed since.
 */
package com.galrotro.android.payoutverify.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.galrotro.android.compose.view.core.SgComposeEntrypoint
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.payoutverify.presentation.Field
import com.galrotro.android.payoutverify.presentation.VerifiableData
import com.galrotro.kotlin.extensions.isNotNullOrBlank

import java.util.Date

/**
 * Edits an address through five text fields stacked in order: street, secondary, city, state,
 * postal code. Both submit paths build the same Address from the remembered copies, so a field
 * added to one path must also be added to the other.
 */
@Composable
fun AddressEditableForm(
    address: VerifiableData.Form.Address,
    onCancel: () -> Unit,
    onSubmit: (VerifiableData.Form) -> Unit,
) {
    // remember has no key, so copy() runs once when the form enters composition, and edits written
    // to the result survive recomposition. A different address passed in later does not replace
    // these copies.
    val streetAddressState = remember {
        address
            .streetAddress
            .copy()
    }
    val secondaryAddressState = remember {
        address
            .secondaryAddress
            .copy()
    }
    val cityState = remember {
        address
            .city
            .copy()
    }
    val stateState = remember {
        address
            .state
            .copy()
    }
    val postalCodeState = remember {
        address
            .postalCode
            .copy()
    }
    // spacedBy(16.dp) puts the gaps between children, so the fields carry no padding of their own,
    // unlike the personal form.
    Column(
        verticalArrangement = Arrangement.spacedBy(
            space = 16.dp,
            alignment = Alignment.Top,
        ),
        horizontalAlignment = Alignment.Start,
    ) {
        // Street Address
        FieldEdit(
            address.streetAddress,
            modifier = Modifier.fillMaxWidth()
                .border(1.dp, address.streetAddress.editBorderColor(), RoundedCornerShape(8.dp)),
            hint = stringResource(R.string.sg_hint_address),
            onValueChange = { newInput ->
                streetAddressState.apply {
                    // Writes the typed text onto the remembered working copy, while the field is
                    // drawn from address.streetAddress; the other address fields below follow the
                    // same pattern.
                    input = newInput
                }
            },
        )

        // Secondary Address
        FieldEdit(
            address.secondaryAddress,
            modifier = Modifier.fillMaxWidth()
                .border(
                    1.dp,
                    address.secondaryAddress.editBorderColor(),
                    RoundedCornerShape(8.dp),
                ),
            hint = stringResource(R.string.sg_hint_address2),
            onValueChange = { newInput ->
                secondaryAddressState.apply {
                    input = newInput
                }
            },
        )

        // City
        FieldEdit(
            address.city,
            modifier = Modifier.fillMaxWidth()
                .border(1.dp, address.city.editBorderColor(), RoundedCornerShape(8.dp)),
            hint = stringResource(R.string.sg_hint_city),
            onValueChange = { newInput ->
                cityState.apply {
                    input = newInput
                }
            },
        )

        // State
        FieldEdit(
            address.state,
            modifier = Modifier.fillMaxWidth()
                .border(1.dp, address.state.editBorderColor(), RoundedCornerShape(8.dp)),
            hint = stringResource(R.string.sg_hint_state),
            maxLength = 2,
            capitalization = KeyboardCapitalization.Characters,
            onValueChange = { newInput ->
                stateState.apply {
                    // The state field is configured with maxLength = 2 and character
                    // capitalization, the only address field with a length cap.
                    input = newInput
                }
            },
        )

        // Postal Code
        FieldEdit(
            address.postalCode,
            modifier = Modifier.fillMaxWidth()
                .border(
                    1.dp,
                    address.postalCode.editBorderColor(),
                    RoundedCornerShape(8.dp),
                ),
            hint = stringResource(R.string.sg_hint_postal_code),
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Send,
            onSubmit = {
                VerifiableData.Form.Address(
                    streetAddressState,
                    secondaryAddressState,
                    cityState,
                    stateState,
                    postalCodeState,
                ).let { form ->
                    onSubmit(form)
                }
            },
            onValueChange = { newInput ->
                postalCodeState.apply {
                    // This is the last field, so it carries the Send action, and its onSubmit
                    // builds the same Address as the confirm button.
                    input = newInput
                }
            },
        )

        // Confirmation Buttons
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(
                    bottom = 24.dp,
                ),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // Confirm reads whatever the working copies hold at the moment of the click, including
            // fields the user never touched, which keep their copied values.
            VerifyDetailsConfirmOrCancelButtons(
                onCancel = onCancel,
                onConfirm = {
                    VerifiableData.Form.Address(
                        streetAddressState,
                        secondaryAddressState,
                        cityState,
                        stateState,
                        postalCodeState,
                    ).let { form ->
                        onSubmit(form)
                    }
                },
            )
        }
    }
}

/**
 * Edits bank details. The routing number field is shown only once the account number has some
 * non-blank text.
 */
@Composable
fun BankEditableForm(
    bank: VerifiableData.Form.Bank,
    onCancel: () -> Unit,
    onSubmit: (VerifiableData.Form) -> Unit,
) {
    // Unlike the other fields, the account number copy is held in a mutableStateOf and replaced as
    // a whole on each change, so any reader of .value, such as showRouting, sees every edit.
    val accountNumberInput = remember { mutableStateOf(bank.accountNumber.copy()) }
    // The routing number copy is a plain remembered object that is changed in place through input,
    // like the address fields.
    val routingNumberInput = remember { bank.routingNumber.copy() }
    // Recomputed from accountNumberInput.value. For example, typing "12" gives true and the
    // routing field appears; clearing the field or entering only spaces gives false and hides it
    // again.
    val showRouting = derivedStateOf {
        accountNumberInput.value.userInput.isNotNullOrBlank()
    }

    // Fields are spaced 16.dp apart by the arrangement, as in the address form.
    Column(
        verticalArrangement = Arrangement.spacedBy(
            space = 16.dp,
            alignment = Alignment.Top,
        ),
        horizontalAlignment = Alignment.Start,
    ) {
        // Account Number
        val borderColor =
            if (bank.accountNumber.error != null) {
                // This is the same choice that editBorderColor makes, written out inline for the
                // account number field passed to AccountNumberFieldEdit.
                DesignSystemTheme.colors.borderCritical
            } else {
                DesignSystemTheme.colors.borderPrimary
            }
        // The account number is edited through userInput on a new copy, not through input, which
        // keeps the state write above the only thing that changes.
        AccountNumberFieldEdit(
            bank.accountNumber,
            modifier = Modifier.fillMaxWidth()
                .border(1.dp, borderColor, RoundedCornerShape(8.dp)),
            hint = stringResource(R.string.sg_account_number),
            onValueChange = { newInput ->
                accountNumberInput.value = accountNumberInput.value.copy(userInput = newInput)
            },
        )

        // Routing Number
        FieldEdit(
            bank.routingNumber,
            modifier = Modifier.fillMaxWidth()
                .border(1.dp, bank.routingNumber.editBorderColor(), RoundedCornerShape(8.dp)),
            hint = stringResource(R.string.sg_routing_number),
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Send,
            visible = showRouting.value,
            onSubmit = {
                VerifiableData.Form.Bank(
                    routingNumberInput,
                    accountNumberInput.value,
                ).let { bankForm ->
                    onSubmit(bankForm)
                }
            },
            onValueChange = { newInput ->
                routingNumberInput.apply {
                    // Routing input is written onto the remembered copy even while the field is
                    // hidden, though hiding does not clear what is already there.
                    input = newInput
                }
            },
        )

        // Confirmation Buttons
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(
                    bottom = 24.dp,
                ),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // The constructor takes routing first and account second. The account value is read
            // from the state holder at click time, so it reflects the latest edit.
            VerifyDetailsConfirmOrCancelButtons(
                onCancel = onCancel,
                onConfirm = {
                    VerifiableData.Form.Bank(
                        routingNumberInput,
                        accountNumberInput.value,
                    ).let { bankForm ->
                        onSubmit(bankForm)
                    }
                },
            )
        }
    }
}

/**
 * Edits personal details: first and last name drawn as one joined box, email, birthday, SSN, and a
 * note on tax use. The date of birth is not edited here; it is shown from personal.dateOfBirth,
 * and picking a date is passed out through onOpenBirthdayPickingDialog.
 */
@Composable
fun PersonalEditableForm(
    personal: VerifiableData.Form.Personal,
    onOpenBirthdayPickingDialog: (Date?) -> Unit,
    onCancel: () -> Unit,
    onSubmit: (VerifiableData.Form) -> Unit,
) {
    // The four text fields get keyless remembered copies that persist across recomposition;
    // dateOfBirth has no copy and is passed through unchanged on submit.
    val firstNameState = remember { personal.firstName.copy() }
    val secondNameState = remember { personal.secondName.copy() }
    val emailState = remember { personal.email.copy() }
    val ssnState = remember { personal.ssn.copy() }

    // There is no arrangement spacing here, so each block adds its own top padding. Because
    // padding comes before border in each modifier chain, the 16.dp gap sits outside the drawn
    // border.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // First Name
        FieldEdit(
            personal.firstName,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .border(
                    1.dp,
                    personal.firstName.editBorderColor(),
                    RoundedCornerShape(
                        bottomStart = 0.dp,
                        topStart = 8.dp,
                        bottomEnd = 0.dp,
                        topEnd = 8.dp,
                    ),
                ),
            hint = stringResource(R.string.sg_hint_first_name),
            onValueChange = { newInput ->
                firstNameState.apply {
                    // Only the top corners of the first name box are rounded, so it joins the last
                    // name box below it.
                    input = newInput
                }
            },
        )

        // Second Name
        FieldEdit(
            personal.secondName,
            modifier = Modifier
                .offset(y = (-1).dp)
                .fillMaxWidth()
                .border(
                    1.dp,
                    personal.secondName.editBorderColor(),
                    RoundedCornerShape(
                        bottomStart = 8.dp,
                        topStart = 0.dp,
                        bottomEnd = 8.dp,
                        topEnd = 0.dp,
                    ),
                ),
            hint = stringResource(R.string.sg_hint_last_name),
            onValueChange = { newInput ->
                secondNameState.apply {
                    // The last name box has no top padding and is shifted up 1.dp so its top
                    // border lies on the first name box's bottom border, drawing one shared line;
                    // its rounding is on the bottom corners only.
                    input = newInput
                }
            },
        )

        // Email
        FieldEdit(
            personal.email,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .border(1.dp, personal.email.editBorderColor(), RoundedCornerShape(8.dp)),
            hint = stringResource(R.string.sg_hint_email),
            keyboardType = KeyboardType.Email,
            onValueChange = { newInput ->
                emailState.apply {
                    // The email field uses the email keyboard type; otherwise it follows the same
                    // copy-and-write pattern.
                    input = newInput
                }
            },
        )

        // Birthday
        BirthDayFieldEdit(
            personal.dateOfBirth,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .border(
                    1.dp,
                    if (personal.dateOfBirth.error != null) {
                        // The birthday border is chosen inline from dateOfBirth.error, with the
                        // same rule as editBorderColor.
                        DesignSystemTheme.colors.borderCritical
                    } else {
                        DesignSystemTheme.colors.borderPrimary
                    },
                    RoundedCornerShape(8.dp),
                ),
            onOpenBirthdayPickingDialog = onOpenBirthdayPickingDialog,
        )

        // SSN
        FieldEdit(
            personal.ssn,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .border(1.dp, personal.ssn.editBorderColor(), RoundedCornerShape(8.dp)),
            hint = stringResource(R.string.sg_hint_social_security_number),
            keyboardType = KeyboardType.NumberPassword,
            maxLength = 9,
            isPassword = true,
            imeAction = ImeAction.Send,
            onSubmit = {
                VerifiableData.Form.Personal(
                    firstNameState,
                    secondNameState,
                    ssnState,
                    personal.dateOfBirth,
                    emailState,
                ).let { form ->
                    onSubmit(form)
                }
            },
            onValueChange = { newInput ->
                ssnState.apply {
                    // The SSN field uses a numeric password keyboard, a maxLength of 9 and
                    // password display. Its Send action submits the same Personal form as the
                    // confirm button.
                    input = newInput
                }
            },
        )
        // An explanatory line sits 8.dp under the SSN field, closer than the 16.dp used between
        // fields.
        DesignSystemText(
            Modifier.padding(
                top = 8
                    .dp,
            ),
            stringResource(R.string.sg_need_this_for_tax_purposes),
            style = DesignSystemTypography.Style.Text4,
            color = DesignSystemTypography.Color.Tertiary,
        )

        // Confirmation Buttons
        VerifyDetailsConfirmOrCancelButtons(
            Modifier.padding(
                vertical = 24.dp,
            ),
            onCancel = onCancel,
            onConfirm = {
                VerifiableData.Form.Personal(
                    firstNameState,
                    secondNameState,
                    ssnState,
                    personal.dateOfBirth,
                    emailState,
                ).let { form ->
                    onSubmit(form)
                }
            },
        )
    }
}

/**
 * Chooses the form composable for the given form subtype inside a two-layer background. None draws
 * an empty panel with no fields or buttons.
 */
@Composable
internal fun EditableFormScreen(
    form: VerifiableData.Form,
    onCancel: () -> Unit,
    onSubmit: (VerifiableData.Form) -> Unit,
    onOpenBirthdayPickingDialog: (Date?) -> Unit,
) {
    // Everything is wrapped in SgComposeEntrypoint, which supplies DesignSystemTheme for the
    // colours read below.
    SgComposeEntrypoint {
        // The outer column fills the screen with the secondary background, which stays visible
        // below the inner panel when the panel's content is shorter than the screen.
        Column(
            modifier = Modifier
                .background(color = DesignSystemTheme.colors.backgroundSecondary)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The background is applied before verticalScroll, so it stays fixed over the panel's
            // bounds. The padding is applied after it, so the 20.dp sides and 24.dp top scroll
            // along with the fields.
            Column(
                modifier = Modifier
                    .background(color = DesignSystemTheme.colors.backgroundPrimary)
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = 20.dp,
                        top = 24.dp,
                        end = 20.dp,
                        bottom = 0.dp,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Each branch passes onCancel and onSubmit through unchanged; only the personal
                // form also gets the birthday dialog callback.
                when (form) {
                    is VerifiableData.Form.Personal -> PersonalEditableForm(
                        personal = form,
                        onOpenBirthdayPickingDialog = onOpenBirthdayPickingDialog,
                        onCancel = onCancel,
                        onSubmit = onSubmit,
                    )

                    is VerifiableData.Form.Address -> AddressEditableForm(
                        address = form,
                        onCancel = onCancel,
                        onSubmit = onSubmit,
                    )

                    is VerifiableData.Form.Bank -> BankEditableForm(
                        bank = form,
                        onCancel = onCancel,
                        onSubmit = onSubmit,
                    )

                    // None renders nothing inside the panel.
                    VerifiableData.Form.None -> {}
                }
            }
        }
    }
}

// Critical border while the field has an error, primary border otherwise
@Composable
fun Field?.editBorderColor(): Color =
    if (this?.error != null) {
        DesignSystemTheme.colors.borderCritical
    } else {
        // A null receiver also lands here, because the safe call this?.error gives null, so a
        // missing field gets the primary border.
        DesignSystemTheme.colors.borderPrimary
    }
