/*
 * Builds the news navigation drawer in Jetpack Compose as one scrollable column. From top to
 * bottom it holds a title header, an optional one-account picker, the category list and a footer
 * of links, with dividers between the sections. Tapping a category passes that category's relative
 * URL to the caller's callback. Tapping the account or a footer link starts an activity directly
 * from the composition's context. No state is shared between the parts beyond the picker's
 * remembered expanded flag.
 */
package com.meltarix.portal.news.navdrawer

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.meltarix.portal.android.looksui.components.accountspicker.AccountItem
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPicker
import com.meltarix.portal.android.looksui.components.accountspicker.IndicatorType
import com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackActivity
import com.meltarix.portal.navigationDrawer.compose.DrawerListItemRepresentation
import com.meltarix.portal.navigationDrawer.compose.ExtendedNavDrawerTheme
import com.meltarix.portal.navigationDrawer.compose.NavDrawerDivider
import com.meltarix.portal.navigationDrawer.compose.NavDrawerFooterListItem
import com.meltarix.portal.navigationDrawer.compose.NavDrawerHeader
import com.meltarix.portal.navigationDrawer.compose.NavDrawerListItem
import com.meltarix.portal.navigationDrawer.data.DrawerAccountRepresentation
import com.meltarix.portal.news.categories.NewsCategory
import com.meltarix.portal.news.preferences.NewsPreferenceActivity
import com.meltarix.portal.ui.preferences.AboutActivity
import de.web.mobile.android.mail.R

@Composable
fun NewsNavigationDrawer(
    newsCategories: List<NewsCategory>,
    currentAccount: DrawerAccountRepresentation?,
    onCategorySelected: (String) -> Unit,
) {
    // verticalScroll lets the drawer grow taller than the screen, for example with a long category
    // list, so the footer stays reachable by scrolling.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
    ) {
        NewsDrawerHeader()
        // A null account skips the picker entirely, so the header sits directly above the first
        // divider.
        if (currentAccount != null) {
            NewsDrawerAccountPicker(currentAccount)
        }
        NavDrawerDivider()
        NewsCategoriesList(newsCategories, onCategorySelected)
        NavDrawerDivider()
        NewsDrawerFooter()
    }
}

@Composable
private fun NewsDrawerHeader() {
    NavDrawerHeader(R.string.news_navigation_drawer_title)
}

@Composable
private fun NewsDrawerAccountPicker(
    account: DrawerAccountRepresentation,
) {
    val context = LocalContext.current
    // The picker gets a one-item list built from the current account. That item is marked selected
    // and shows the unread mail count as its quantity, so there is no other account to switch to.
    val accounts = listOf(
        AccountItem(
            fullName = account.name,
            email = account.eMailAddress,
            accountUuid = account.uuid,
            quantity = account.unreadMailCount,
            indicatorType = IndicatorType.None,
            isSelected = true,
        ),
    )
    // The expanded state is remembered as true, and the expand-change and account-select callbacks
    // are empty. Only tapping the current account does anything: it opens the news preferences
    // screen, the same one the footer's Settings item opens.
    AccountPicker(
        accountItems = accounts,
        expandedState = remember { mutableStateOf(true) },
        onAccountListExpandedStateChanged = { },
        onAccountSelected = { },
        onCurrentAccountItemClicked = {
            context.startActivity(Intent(context, NewsPreferenceActivity::class.java))
        },
    )
}

@Composable
private fun NewsDrawerFooter() {
    val context = LocalContext.current
    Column(
        modifier = Modifier,
    ) {
        // Each footer icon has a null contentDescription, which marks it as decorative so the text
        // label stays the accessible name.
        NavDrawerFooterListItem(
            textRes = R.string.settings_action,
            clicked = {
                context.startActivity(Intent(context, NewsPreferenceActivity::class.java))
            },
            layout = {
                Icon(imageVector = Icons.Outlined.Settings, contentDescription = null)
            },
        )
        // Help and About build their intents through each activity's own getIntent helper instead
        // of a plain class intent.
        NavDrawerFooterListItem(
            textRes = R.string.help_and_feedback,
            clicked = {
                context.startActivity(HelpAndFeedbackActivity.getIntent(context))
            },
            layout = {
                Icon(imageVector = Icons.Outlined.Email, contentDescription = null)
            },
        )
        NavDrawerFooterListItem(
            textRes = R.string.about,
            clicked = {
                context.startActivity(AboutActivity.getIntent(context, true))
            },
            layout = {
                Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
            },
        )
    }
}

@Composable
private fun NewsCategoriesList(list: List<NewsCategory>, onCategoryClick: (String) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Rows appear in the order of the list. An empty list yields an empty column between the
        // two dividers. A click reports relativeUrl, not the name, so two categories with the same
        // URL trigger the same selection, as the two preview entries sharing "news" do.
        list.forEach { category ->
            val representation = DrawerListItemRepresentation(
                title = category.categoryName,
                icon = category.iconResId,
            )
            NavDrawerListItem(
                itemRepresentation = representation,
                clicked = {
                    onCategoryClick(category.relativeUrl)
                },
            )
        }
    }
}

/**
 * The preview passes two categories with icon 0 and a null account, so it renders without the
 * account picker.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun NewsNaviDrawerPreview() {
    ExtendedNavDrawerTheme {
        NewsNavigationDrawer(
            listOf(
                NewsCategory("News", 0, "news", null),
                NewsCategory("Trending", 0, "news", null),
            ),
            null,
            onCategorySelected = {},
        )
    }
}
