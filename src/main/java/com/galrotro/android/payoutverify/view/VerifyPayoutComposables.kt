/*
 * Renders a payout-verification review screen in Compose that lists personal, address and bank
 * details, a Stripe terms toggle and a save button, with an edit form that slides over the list.
 * The composables read everything from VerifyProps and only send user actions back through its
 * lambdas: opening a section to edit, toggling terms, and saving. VerifyYourDetailsScreen lays
 * Overview and the form in one Box and shows the form only while props.formSelected is true. While
 * successState is Pending, a translucent overlay with a spinner is added.
 */
package com.galrotro.android.payoutverify.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.payoutverify.presentation.VerifyProps
import com.galrotro.android.payoutverify.presentation.formSelected

/**
 * Top-level screen: a scaffold with an app bar and a divider, then a stacked Box where the sliding
 * form is drawn over the overview.
 */
@Composable
fun VerifyYourDetailsScreen(
    props: VerifyProps,
    onBackPress: () -> Unit
) {
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .background(DesignSystemTheme.colors.backgroundPrimary)
            .fillMaxSize(),
        topBar = {
            TopAppBar(
                backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
                elevation = 0.dp
            ) {
                // The back callback and the full props go to the app bar content, so anything it
                // shows stays in step with the body.
                VerifyYourDetailsScreenTopBarContent(onBackPress, props)
            }
        },
    ) { paddingValues ->
        Column {
            Divider()
            // Children of a Box are stacked in the order they are emitted, so the form emitted
            // after Overview draws on top of it rather than beside it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .background(
                        DesignSystemTheme.colors.backgroundPrimary
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Overview(props)
                // Both offsets equal the full width, so the form enters from the right edge and
                // leaves the same way. For example, on a 400px-wide box it starts at x=400, slides
                // to 0, and slides back to 400 when formSelected turns false.
                androidx.compose.animation.AnimatedVisibility(
                    visible = props.formSelected,
                    enter = slideInHorizontally(
                        initialOffsetX = { fullWidth -> fullWidth }
                    ),
                    exit = slideOutHorizontally(
                        targetOffsetX = { fullWidth -> fullWidth }
                    )
                ) {
                    VerifyYourDetailsEditableForm(props)
                }
            }
        }
    }

    // Only the Pending success state adds the overlay. Any other state emits nothing here and
    // leaves the screen interactive.
    if (props.successState is VerifyProps.SuccessState.Pending) {
        // Covers the screen and swallows clicks while the save is pending
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    DesignSystemTheme.colors.palette.blackAlpha32
                )
                .clickable { },
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = DesignSystemTheme.colors.palette.mint
            )
        }
    }
}

/**
 * Scrollable summary of the three detail sections, an SSN warning, the Stripe terms checkbox and
 * the save button. Each section's edit action passes the whole verifiable data plus that one
 * section to onOpenFormToEdit.
 */
@Composable
fun Overview(props: VerifyProps) {
    // remember has no keys, so this is computed once from the first props seen. Later changes to
    // userAcceptsStripeTerms do not reset it; only the toggle callback below writes it.
    val oneShotStripeTerms = remember {
        mutableStateOf(
            !props.verifiableData.userAcceptsStripeTerms
        )
    }

    Column(
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp)
            .background(
                DesignSystemTheme.colors.backgroundPrimary
            )
            .verticalScroll(rememberScrollState())
            .fillMaxHeight()
    ) {
        DesignSystemText(
            modifier = Modifier.padding(
                vertical = 24.dp
            ),
            text = stringResource(R.string.read_and_confirm_details),
            style = DesignSystemTypography.Style.Text1
        )
        Column {
            VerifiableOverviewSections(
                section = PayoutDetailsSection.Personal(props.verifiableData.personal),
                openToEdit = { props.onOpenFormToEdit(props.verifiableData, props.verifiableData.personal) }
            )
            with(props.verifiableData.personal.ssn) {
                // The warning shows when the SSN input is null, empty or whitespace, or when an
                // error is set. So a field that has never been filled already shows it.
                if (this.input.isNullOrBlank() || this.error != null) {
                    DesignSystemText(
                        text = stringResource(R.string.sg_error_ssn_required),
                        style = DesignSystemTypography.Style.Text3,
                        color = DesignSystemTypography.Color.Critical
                    )
                }
            }
            Spacer(
                modifier = Modifier.padding(
                    top = 28.dp,
                    bottom = 12.dp
                )
            )
            VerifiableOverviewSections(
                section = PayoutDetailsSection.Address(props.verifiableData.address),
                openToEdit = { props.onOpenFormToEdit(props.verifiableData, props.verifiableData.address) }
            )
            Spacer(
                modifier = Modifier.padding(
                    top = 28.dp,
                    bottom = 12.dp
                )
            )
            VerifiableOverviewSections(
                section = PayoutDetailsSection.Payout(props.verifiableData.bank),
                openToEdit = { props.onOpenFormToEdit(props.verifiableData, props.verifiableData.bank) }
            )
            Divider(
                modifier = Modifier.padding(
                    vertical = 28.dp
                )
            )
            // The error state is always off here, so the terms view never shows its own error
            // styling on this screen.
            StripeTermsAndConditionsView(
                showErrorState = false,
                _checkedState = oneShotStripeTerms,
            ) { byClick ->
                oneShotStripeTerms.value = !byClick
                // The button's enabled flag reads props, not the local state. Saving only becomes
                // possible once the owner of props records the acceptance and recomposes.
                props.onUserTogglesStripeAgreement(byClick)
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 20.dp),
                horizontalArrangement = Arrangement.End
            ) {
                Button(
                    onClick = { props.onSaveAllForms(props.verifiableData) },
                    modifier = Modifier
                        .padding(top = 32.dp, bottom = 24.dp),
                    enabled = props.verifiableData.userAcceptsStripeTerms && props.verifiableData.personal.ssn.error == null,
                    shape = RoundedCornerShape(8.dp),
                    content = { DesignSystemText(text = stringResource(R.string.save), style = DesignSystemTypography.Style.Text2Strong) }
                )
            }
        }
    }
}

/**
 * Shows one section's title and its text lines, with an edit arrow on the right that calls
 * openToEdit.
 */
@Composable
fun VerifiableOverviewSections(
    section: PayoutDetailsSection,
    openToEdit: () -> Unit,
) {
    val context = LocalContext.current
    // The list may contain nulls. They are skipped when rendering, and the first non-null entry
    // gets the headline style.
    val stringRes = section.intoListableStrings(context)
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        DesignSystemText(
            modifier = Modifier.padding(bottom = 16.dp),
            text = stringResource(section.title),
            style = DesignSystemTypography.Style.Uppercase,
            color = DesignSystemTypography.Color.Tertiary
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            Column(
                content = {
                    stringRes.forEachIndexed { index, string ->
                        if (string != null) {
                            // The first non-null entry is shown as the section's headline
                            with(stringRes.first { it != null }) {
                                // indexOf returns the first position of an equal string, so only
                                // one index can match even with duplicate text. For example, ["A",
                                // null, "B"] styles "A" at index 0 as primary and "B" at index 2
                                // as secondary, and ["A", "A"] styles only index 0 as primary.
                                val isPriority = index == stringRes.indexOf(this)
                                DesignSystemText(
                                    modifier = if (isPriority) Modifier.padding() else Modifier,
                                    text = string,
                                    style = if (isPriority) DesignSystemTypography.Style.Text2Strong else DesignSystemTypography.Style.Text3,
                                    color = if (isPriority) DesignSystemTypography.Color.Primary else DesignSystemTypography.Color.Secondary
                                )
                            }
                        }
                    }
                }
            )
            // The Row gives this column no weight, so it is measured after the text column and
            // fillMaxWidth takes only the remaining width. Combined with End alignment, this
            // pushes the icon to the right edge.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                // clickable is applied before padding, so the 6dp padding lies inside the
                // clickable bounds and enlarges the touch target around the icon.
                Icon(
                    modifier = Modifier
                        .rotate(-0.45f)
                        .clickable { openToEdit() }
                        .padding(6.dp),
                    tint = DesignSystemTheme.colors.iconSecondary,
                    imageVector = Icons.Filled.KeyboardArrowRight,
                    contentDescription = stringResource(R.string.sg_menu_edit)
                )
            }
        }
    }
}
