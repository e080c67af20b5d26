/*
 * Compose building blocks for an editable details form: a cancel/save button row, a read-only date
 * field that opens a picker, a general text field and an account number field that shows a masked
 * placeholder. Each field works out its label and text colors from its `error` and focus state,
 * draws a Material `TextField` styled through the shared `textFieldColors`, and puts a
 * `FieldErrorMessage` under it. `FieldErrorMessage` turns a `FieldError` into a string resource
 * through `getErrorRes`. The editable fields keep their own remembered copy of the text and pass
 * each accepted edit out through `onValueChange`, so the caller owns validation and passes the
 * resulting `error` back in. Both the Tab key and the IME Next action move focus to the next
 * field.
 */
package com.galrotro.android.payoutverify.view

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.galrotro.android.compose.view.core.SgComposeEntrypoint
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.payoutverify.presentation.AccountNumberField
import com.galrotro.android.payoutverify.presentation.BirthDayField
import com.galrotro.android.payoutverify.presentation.Field
import com.galrotro.android.payoutverify.presentation.FieldError
import java.util.Date

/**
 * Primary action button with a black background and the text of the given string resource; a tap
 * calls `onAffirm`.
 */
@Composable
fun VerifyDetailsAffirmativeButton(
    modifier: Modifier = Modifier,
    @StringRes buttonText: Int,
    onAffirm: () -> Unit,
) {
    Button(
        onClick = { onAffirm() },
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Black),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 10.dp),
    ) {
        DesignSystemText(
            text = stringResource(id = buttonText),
            style = DesignSystemTypography.Style.Text2Strong,
            color = DesignSystemTypography.Color.PrimaryAlt
        )
    }
}

/**
 * Secondary button whose text is always the platform's cancel string, drawn on the theme's primary
 * background.
 */
@Composable
fun VerifyDetailsNegativeButton(
    modifier: Modifier = Modifier,
    onPress: () -> Unit,
) {
    Button(
        onClick = { onPress() },
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = DesignSystemTheme.colors.backgroundPrimary),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 10.dp),
    ) {
        DesignSystemText(
            text = stringResource(id = android.R.string.cancel),
            style = DesignSystemTypography.Style.Text2Strong,
            color = DesignSystemTypography.Color.Primary
        )
    }
}

/**
 * Lays out cancel then save at the end of a full-width row; the save text is fixed to
 * `R.string.save_changes`, so callers only supply the two callbacks.
 */
@Composable
fun VerifyDetailsConfirmOrCancelButtons(
    modifier: Modifier = Modifier,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        // The 12dp end padding is the only gap between the two buttons, since the row uses
        // `Arrangement.End` with no spacing.
        VerifyDetailsNegativeButton(
            modifier = Modifier.padding(end = 12.dp),
            onPress = { onCancel() },
        )

        VerifyDetailsAffirmativeButton(
            buttonText = R.string.save_changes,
            onAffirm = { onConfirm() },
        )
    }
}

/**
 * Shows the date as text the user cannot type into; `enabled = false` and `readOnly = true` block
 * editing, and the date can only be changed through `onOpenBirthdayPickingDialog`, which the caller
 * must wire to a picker.
 */
@Composable
fun BirthDayFieldEdit(
    birthDayField: BirthDayField,
    modifier: Modifier = Modifier,
    onOpenBirthdayPickingDialog: (Date?) -> Unit
) {
    val context = LocalContext.current
    val userInput = birthDayField.userFacingDate(context)

    // An error takes priority over everything else; without one, an empty date gets the faintest
    // label color so the field looks unfilled.
    val labelTypographyColor = when {
        birthDayField.error != null -> DesignSystemTypography.Color.Critical
        userInput.isBlank() -> DesignSystemTypography.Color.Tertiary
        else -> DesignSystemTypography.Color.Secondary
    }

    val textColor = when {
        birthDayField.error != null -> DesignSystemTheme.colors.textCritical
        else -> DesignSystemTheme.colors.textPrimary
    }

    // Animates the change between critical and primary text colors when an error appears or
    // clears, instead of switching at once.
    val animatedTextColor by animateColorAsState(textColor)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A tap opens the picker seeded with the current input, or with the current date and time
        // from `Date()` when no date has been chosen yet.
        TextField(
            value = userInput,
            onValueChange = {},
            modifier = modifier
                .clickable { onOpenBirthdayPickingDialog(birthDayField.input ?: Date()) },
            enabled = false,
            readOnly = true,
            textStyle = DesignSystemTheme.typography.text2.textStyle.copy(color = animatedTextColor),
            label = {
                DesignSystemText(
                    text = stringResource(id = R.string.sg_hint_date_of_birth),
                    style = DesignSystemTypography.Style.Terms,
                    color = labelTypographyColor
                )
            },
            shape = RoundedCornerShape(8.dp),
            colors = textFieldColors(
                textColor = birthDayField.error?.let { DesignSystemTheme.colors.textCritical }
                    ?: DesignSystemTheme.colors.textPrimary
            ),
        )

        FieldErrorMessage(birthDayField.error)
    }
}

@Composable
fun FieldEdit(
    field: Field,
    modifier: Modifier = Modifier,
    hint: String = "",
    keyboardType: KeyboardType = KeyboardType.Text,
    maxLength: Int? = null,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.Words,
    isPassword: Boolean = false,
    imeAction: ImeAction = ImeAction.Next,
    onSubmit: () -> Unit = {},
    isEnabled: Boolean = true,
    visible: Boolean = true,
    onValueChange: (String) -> Unit = {}
) {
    // A field that isn't shown takes no room; what was typed into it is kept by the caller.
    if (!visible) return
    // `remember` has no key, so the text is taken from `field.input` only on first composition; a
    // later change to `field.input` made from outside does not reset what the field shows.
    var userInput by remember { mutableStateOf(field.input ?: "") }
    val focusManager = LocalFocusManager.current
    var isFocusedAnimateState by remember { mutableStateOf(false) }

    // An error outranks focus, so a focused field that has an error still gets the critical label.
    val labelTypographyColor = when {
        field.error != null -> DesignSystemTypography.Color.Critical
        isFocusedAnimateState -> DesignSystemTypography.Color.Secondary
        else -> DesignSystemTypography.Color.Tertiary
    }

    // An error outranks the disabled state, so a disabled field with an error still shows critical
    // text.
    val textColor = when {
        field.error != null -> DesignSystemTheme.colors.textCritical
        !isEnabled -> DesignSystemTheme.colors.textTertiary
        else -> DesignSystemTheme.colors.textPrimary
    }

    val animatedTextColor by animateColorAsState(textColor)

    // The label style starts as `Text2` and then follows focus: `Text2` while focused, `Text4`
    // otherwise.
    var typographyStyle by remember { mutableStateOf(DesignSystemTypography.Style.Text2) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextField(
            value = userInput,
            onValueChange = {
                if (maxLength == null || it.length <= maxLength) {
                    // An edit that would exceed `maxLength` is dropped whole rather than cut
                    // short: with a limit of 4 and "123" shown, pasting to get "12345" leaves
                    // "123" and `onValueChange` is not called.
                    userInput = it
                    onValueChange(it)
                }
            },
            modifier = modifier
                .fillMaxWidth()
                .onKeyEvent {
                    // Returning true consumes the Tab key event after moving focus; any other key
                    // returns false so the text field still handles it.
                    if (it.key == Key.Tab) {
                        if (it.type == KeyEventType.KeyDown) focusManager.moveFocus(FocusDirection.Next)
                        true
                    } else {
                        false
                    }
                }
                .onFocusChanged {
                    // `hasFocus` is also true when a child holds focus, while the style below
                    // checks `isFocused`, which is true only for this node itself.
                    isFocusedAnimateState = it.hasFocus
                    typographyStyle = if (it.isFocused) {
                        DesignSystemTypography.Style.Text2
                    } else {
                        DesignSystemTypography.Style.Text4
                    }
                },
            enabled = isEnabled,
            textStyle = DesignSystemTheme.typography.text2.textStyle.copy(color = animatedTextColor),
            label = {
                DesignSystemText(
                    text = hint,
                    style = typographyStyle,
                    color = labelTypographyColor
                )
            },
            visualTransformation = if (isPassword)
                SsnVisualTransformation('*')
            else
                VisualTransformation.None,
            keyboardOptions = KeyboardOptions(
                capitalization = capitalization,
                keyboardType = keyboardType,
                imeAction = imeAction,
            ),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Next) },
                onSend = { onSubmit.invoke() },
            ),
            singleLine = true,
            colors = textFieldColors(textColor = animatedTextColor),
        )

        FieldErrorMessage(field.error)
    }
}

/**
 * Shows the saved account as a mask of the last four digits until the user edits it; focus clears
 * or restores that mask according to `isValid`. The code below runs inside `SgComposeEntrypoint`.
 */
@Composable
fun AccountNumberFieldEdit(
    accountNumberField: AccountNumberField,
    modifier: Modifier = Modifier,
    hint: String = "",
    onValueChange: (String) -> Unit = {}
) {
    SgComposeEntrypoint {
        // Starts from any text the user already entered; otherwise from the masked last four
        // digits, so "1234" shows as "********1234".
        val userInput = remember {
            mutableStateOf(
                accountNumberField.userInput ?: doFakeObfuscation(accountNumberField.lastFourDigits)
            )
        }

        val isFocusedAnimateState = remember { mutableStateOf(false) }
        val focusManager = LocalFocusManager.current

        val labelTypographyColor = when {
            accountNumberField.error != null -> DesignSystemTypography.Color.Critical
            isFocusedAnimateState.value -> DesignSystemTypography.Color.Secondary
            else -> DesignSystemTypography.Color.Tertiary
        }

        val textColor = when {
            accountNumberField.error != null -> DesignSystemTheme.colors.textCritical
            else -> DesignSystemTheme.colors.textPrimary
        }

        val typographyStyle = remember { mutableStateOf(DesignSystemTypography.Style.Text2) }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextField(
                value = userInput.value,
                onValueChange = {
                    userInput.value = it
                    onValueChange(it)
                },
                modifier = modifier
                    .fillMaxWidth()
                    .onKeyEvent {
                        // Tab moves focus to the next field
                        if (it.key == Key.Tab) {
                            if (it.type == KeyEventType.KeyDown) focusManager.moveFocus(FocusDirection.Next)
                            true
                        } else {
                            false
                        }
                    }
                    .onFocusChanged {
                        isFocusedAnimateState.value = it.hasFocus
                        typographyStyle.value = if (it.isFocused) {
                            DesignSystemTypography.Style.Text2
                        } else {
                            DesignSystemTypography.Style.Text4
                        }

                        // When the field gains focus and `isValid` is false, the text is cleared
                        // so the user starts over. Otherwise, including when focus leaves, an
                        // empty field is refilled with the mask. Neither change goes through
                        // `onValueChange`, so the caller's value stays as it was.
                        if (it.isFocused && !accountNumberField.isValid) {
                            userInput.value = ""
                        } else if (userInput.value.isEmpty()) {
                            userInput.value = doFakeObfuscation(accountNumberField.lastFourDigits)
                        }
                    },
                textStyle = DesignSystemTheme.typography.text2.textStyle.copy(color = textColor),
                label = {
                    DesignSystemText(
                        text = hint,
                        style = typographyStyle.value,
                        color = labelTypographyColor
                    )
                },
                isError = accountNumberField.error != null,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Ascii,
                    imeAction = ImeAction.Next,
                ),
                keyboardActions = KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Next) }
                ),
                singleLine = true,
                colors = textFieldColors(textColor),
            )

            FieldErrorMessage(fieldError = accountNumberField.error)
        }
    }
}

/**
 * Builds the placeholder shown in place of a full account number from the last four digits.
 */
private fun doFakeObfuscation(lastFourDigits: String?): String {
    return lastFourDigits?.let {
        // Only a value of exactly four characters is masked, giving eight asterisks plus those
        // four ("5678" gives "********5678"); any other length, such as "12", is returned as it
        // is, and null gives "".
        val obfuscated = if (it.length == 4) {
            "********${it.substring(it.length - 4, it.length)}"
        } else {
            it
        }
        // Trimming affects only the unmasked case, where the input may carry surrounding spaces;
        // the masked form has none.
        obfuscated.trim()
    } ?: ""
}

@Composable
fun FieldErrorMessage(fieldError: FieldError?) {
    // Keeps the resource of the latest error shown. When `fieldError` becomes null,
    // `AnimatedVisibility` keeps drawing its content during the slide-out, and `getErrorRes(null)`
    // is 0, so this saved value is shown while the message leaves.
    val lastError = remember { IntArray(1) }
    if (fieldError != null) lastError[0] = getErrorRes(fieldError)

    AnimatedVisibility(
        visible = fieldError != null,
        enter = expandVertically(),
        exit = slideOutVertically()
    ) {
        // Uses the current error's resource when there is one; when there is none, it falls back
        // to the one saved above.
        val errorRes = if (getErrorRes(fieldError) == 0) {
            lastError[0]
        } else {
            getErrorRes(fieldError)
        }

        // 0 means no resource, so nothing is drawn.
        if (errorRes != 0) {
            DesignSystemText(
                text = stringResource(id = errorRes),
                style = DesignSystemTypography.Style.Terms,
                color = DesignSystemTypography.Color.Critical
            )
        }
    }
}

/**
 * Maps each `FieldError` to the text shown under a field; null maps to 0, which is never a valid
 * resource id and tells `FieldErrorMessage` to draw nothing.
 */
private fun getErrorRes(error: FieldError?): Int = when (error) {
    FieldError.Blank -> R.string.sg_error_required_field
    FieldError.Invalid -> R.string.sg_error_invalid_field_verbose
    FieldError.NotAtLeast18 -> R.string.sg_error_invalid_dob
    FieldError.SsnInvalid -> R.string.sg_error_ssn_required
    null -> 0
}

/**
 * Shared field colors: the theme's primary background, and a transparent indicator line in the
 * focused, unfocused, disabled and error states, so the only state cues are the text and label
 * colors set by each field.
 */
@Composable
private fun textFieldColors(textColor: Color): TextFieldColors = TextFieldDefaults.textFieldColors(
    textColor = textColor,
    backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
    focusedIndicatorColor = Color.Transparent,
    unfocusedIndicatorColor = Color.Transparent,
    disabledIndicatorColor = Color.Transparent,
    errorIndicatorColor = Color.Transparent,
)
