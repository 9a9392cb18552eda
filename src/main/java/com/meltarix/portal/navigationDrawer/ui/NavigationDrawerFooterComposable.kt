/*
 * Builds the lower part of the navigation drawer in Jetpack Compose. The footer column holds
 * Settings, Help and Feedback and About rows, each of which starts an activity from the
 * composition's context, and it can also hold an eSIM offer row. Separate composables add a
 * pin-lock row and a premium banner hosted as a fragment. Every footer row goes through
 * NavDrawerFooterListItem with a text resource, a click lambda and an icon slot. The eSIM row
 * reports when its icon is on screen through the isVisible modifier at the end, which compares the
 * element's root position with its parent's bounds each time layout places it.
 */
package com.meltarix.portal.navigationDrawer.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.inapppurchase.ui.AdBannerFragment
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackActivity
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections
import com.meltarix.portal.navigationDrawer.compose.ExtendedNavDrawerTheme
import com.meltarix.portal.navigationDrawer.compose.FragmentContainer
import com.meltarix.portal.navigationDrawer.compose.LocalNavDrawerSectionColor
import com.meltarix.portal.navigationDrawer.compose.NavDrawerDivider
import com.meltarix.portal.navigationDrawer.compose.NavDrawerFooterListItem
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.preferences.AboutActivity
import com.meltarix.portal.ui.settings.SettingsActivity
import de.web.mobile.android.mail.R

@Composable
fun NavigationDrawerFooter(
    isUpdateAvailable: Boolean,
    dotColor: Color?,
    handler: EsimOfferHandler? = null,
) {
    val context = LocalContext.current

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AppSettingsLayout(isUpdateAvailable, dotColor) {
            with(context) {
                startActivity(
                    Intent(context, SettingsActivity::class.java)
                )
            }
        }
        HelpAndFeedbackLayout {
            with(context) {
                startActivity(HelpAndFeedbackActivity.getIntent(context))
            }
        }
        InfoLegalLayout {
            with(context) {
                startActivity(
                    AboutActivity.getIntent(
                        this,
                        false,
                    ),
                )
            }
        }
        // The eSIM row and its two dividers appear only when a handler is passed, and the preview
        // passes none. The when has no else branch, so each offer type needs its own string here
        // or the expression does not compile. The click lambda is remembered per handler instance,
        // so recompositions hand the row the same lambda until the handler changes.
        handler?.also {
            EsimOfferLayout(
                when (it.offerType) {
                    EsimOfferHandler.EsimOfferType.ESIM -> R.string.e_sim_sidemenu_offer_device_with_esim
                    EsimOfferHandler.EsimOfferType.FREEPHONE -> R.string.e_sim_sidemenu_offer_device_without_esim
                },
                it.isOfferVisible,
                clicked = remember(it) { { it.clicked() } },
            )
        }
        Spacer(Modifier.size(10.dp))
    }
}

@Composable
fun DrawerLockLayout(
    navigationDrawerParams: NavigationDrawerParams,
    rippleRadius: Dp,
) {
    val context = LocalContext.current

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .composed {
                // clickable sits inside composed because remembering the interaction source needs
                // a composition. The ripple is unbounded, so it spreads to rippleRadius instead of
                // being clipped to the row. On click the lock is set first, then the event is
                // tracked with the selected account's id, or -100L when no account is selected.
                // The as cast requires trackerHelper.value to be a MailModuleTracker at click
                // time.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(
                        bounded = false,
                        radius = rippleRadius,
                    ),
                    enabled = true,
                    onClick = {
                        navigationDrawerParams.pinLockManager.setLocked()
                        val account = navigationDrawerParams.viewModel.navigationDrawerManager.selectedAccount
                        val accountId = account?.id ?: -100L
                        (navigationDrawerParams.trackerHelper.value as MailModuleTracker).callTracker(
                            accountId,
                            MailViewTrackerSections.MAILVIEW_LOCK_APP,
                        )
                        (context as? Activity)?.also {
                            // The pin screen is requested only when the context is an Activity.
                            // Otherwise the lock state is set but no screen is shown from here.
                            navigationDrawerParams.pinLockManager.showPinLockIfNeeded(it)
                        }
                    },
                )
            },
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                stringResource(R.string.lock_app),
                style = LooksTheme.typography.subtitle1,
            )
            Icon(
                painterResource(R.drawable.ic_lock),
                contentDescription = null,
                tint = LocalNavDrawerSectionColor.current,
            )
        }
    }
}

@Composable
fun PremiumLayout(
    modifier: Modifier = Modifier,
    navigationDrawerParams: NavigationDrawerParams,
) {
    val context = LocalContext.current
    // remember with no keys builds the fragment and reads its strings once while this composable
    // stays in composition, and later recompositions reuse that instance. The title resource is
    // formatted with the brand string as its argument.
    val fragment = remember {
        val brandName = context.resources.getString(R.string.iap_description_brand)
        AdBannerFragment.newInstance(
            R.drawable.mail_iap_banner_icon,
            context.resources.getString(R.string.mail_iap_banner_title, brandName),
            context.resources.getString(R.string.mail_iap_banner_detail),
            context.resources.getString(R.string.mail_iap_banner_footer),
        )
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The container lambda first passes the container id and the fragment to
        // saveAndRetrievePremiumFragment, then replaces whatever the container holds with the
        // fragment under the fragment's own tag.
        FragmentContainer(Modifier, true) { layoutId ->
            navigationDrawerParams.saveAndRetrievePremiumFragment(layoutId, fragment)
            replace(layoutId, fragment, fragment.tag)
        }
    }

    // The Unit key makes the entry-point tracking run once each time PremiumLayout enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        navigationDrawerParams.viewModel.trackIapEntryPoint(
            MailTrackerSections.NAVIGATION_DRAWER_UP_SELLING_VIEW,
            context.getString(R.string.iap_media_code),
        )
    }
}

@Composable
private fun AppSettingsLayout(
    isUpdateAvailable: Boolean,
    dotColor: Color?,
    clicked: () -> Unit,
) {
    NavDrawerFooterListItem(
        textRes = R.string.settings_action,
        clicked = clicked,
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            Icon(
                painterResource(R.drawable.settings_ic_general_settings),
                contentDescription = stringResource(R.string.settings_action),
                modifier = Modifier.size(24.dp),
            )

            // The dot needs both an available update and a colour. It is an 8dp circle aligned to
            // the top-end of a Box that wraps the 24dp icon, so it sits on the icon's corner. The
            // preview passes a null colour, so it shows no dot even though an update is flagged.
            if (isUpdateAvailable && dotColor != null) {
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .align(Alignment.TopEnd)
                        .background(dotColor),
                )
            }
        }
    }
}

@Composable
private fun InfoLegalLayout(clicked: () -> Unit) {
    NavDrawerFooterListItem(
        textRes = R.string.about,
        clicked = clicked,
        layout = {
            Icon(
                Icons.Outlined.Info,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        },
    )
}

@Composable
private fun HelpAndFeedbackLayout(clicked: () -> Unit) {
    NavDrawerFooterListItem(
        textRes = R.string.help_and_feedback,
        clicked = clicked,
        layout = {
            Icon(
                painterResource(R.drawable.ic_chevron_right),
                contentDescription = stringResource(R.string.help_and_feedback),
                modifier = Modifier.size(24.dp),
            )
        },
    )
}

@Composable
private fun EsimOfferLayout(
    @StringRes textRes: Int,
    isOfferVisible: () -> Unit,
    clicked: () -> Unit,
) {
    // Dividers above and below set the offer apart from the other footer rows.
    NavDrawerDivider()
    NavDrawerFooterListItem(
        textRes = textRes,
        clicked = clicked,
    ) {
        // A threshold of 10 means the icon counts as shown once more than a tenth of its height
        // overlaps its parent. Only true results call isOfferVisible and false results are
        // dropped. Because the modifier reports on every placement, isOfferVisible can run many
        // times while the icon stays visible, and nothing here filters repeats.
        val modifier = Modifier
            .size(24.dp)
            .isVisible(
                threshold = 10,
                onVisibilityChange = remember(isOfferVisible) {
                    { visible: Boolean ->
                        if (visible) {
                            isOfferVisible()
                        }
                    }
                },
            )

        Icon(
            painterResource(R.drawable.e_sim_icon),
            contentDescription = null,
            modifier = modifier,
        )
    }
    NavDrawerDivider()
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun NavigationDrawerFooterPreview() {
    ExtendedNavDrawerTheme {
        NavigationDrawerFooter(
            isUpdateAvailable = true,
            dotColor = null,
        )
    }
}

/**
 * Reports through [onVisibilityChange] whether the element lies within its parent's bounds
 * by more than [threshold] percent of its own height.
 */
@SuppressLint("UnnecessaryComposedModifier")
fun Modifier.isVisible(
    threshold: Int,
    onVisibilityChange: (Boolean) -> Unit,
): Modifier = composed {
    // composed lets remember keep one callback per threshold and onVisibilityChange pair, so
    // onGloballyPositioned is not handed a new lambda on each recomposition.
    Modifier.onGloballyPositioned(
        remember(threshold, onVisibilityChange) {
            { globalPosition: LayoutCoordinates ->
                val layoutHeight = globalPosition.size.height
                // Integer math truncates the margin: a height of 66 px at threshold 10 gives 660 /
                // 100 = 6 px.
                val heightPercent = layoutHeight * threshold / 100
                val rootTop = globalPosition.positionInRoot().y
                val rootBottom = rootTop + layoutHeight
                // With no parent coordinates nothing is reported, neither true nor false.
                globalPosition.parentLayoutCoordinates?.boundsInRoot()?.let { bounds ->
                    val topBounds = bounds.top
                    val bottomBounds = bounds.bottom - rootTop
                    // bottomBounds is the distance from the element's top to the parent's bottom.
                    // Both tests need more than heightPercent of the element to lie inside the
                    // parent's vertical span. Example: an element 66 px tall at rootTop 500 inside
                    // a parent spanning 0 to 504 gives bottomBounds 4, which is not above 6, so
                    // the result is false. If the parent ends at 510, bottomBounds is 10 > 6 and 0
                    // < 566 - 6 = 560, so the result is true.
                    if (bottomBounds > heightPercent && topBounds < rootBottom - heightPercent) {
                        onVisibilityChange(true)
                    } else {
                        onVisibilityChange(false)
                    }
                }
            }
        },
    )
}
