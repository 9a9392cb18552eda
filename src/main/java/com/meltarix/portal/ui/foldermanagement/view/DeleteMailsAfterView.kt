/*
 * Shows a folder's auto-delete setting as a bordered button that displays the chosen expiry option
 * and opens a dropdown listing every option. DeleteMailsAfterView keeps two pieces of saveable
 * state: whether the menu is open and the label of the current choice. Tapping the row toggles the
 * menu. Picking an item closes the menu, reports the item's index through onDaySelected and
 * replaces the label. DeleteMailAfterViewTheme wraps content in LooksTheme with a default content
 * color, and the preview renders the view inside it.
 */
package com.meltarix.portal.ui.foldermanagement.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ContentAlpha
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.ProvideLocalContentColor
import com.meltarix.portal.ui.foldermanagement.ExpireTimeObject
import de.web.mobile.android.mail.R

/**
 * previouslySelectedExpireTimeIndex must be a valid index into expireTimeObjects, because it is
 * read directly when the label is first created. An empty list, or an index such as 3 with three
 * options, throws.
 */
@Composable
internal fun DeleteMailsAfterView(
    folderName: String,
    expireTimeObjects: List<ExpireTimeObject>,
    previouslySelectedExpireTimeIndex: Int,
    onDaySelected: (Int) -> Unit = {},
) {
    // rememberSaveable keeps the open or closed state across configuration changes, so an open
    // menu stays open after recreation.
    val expanded = rememberSaveable { mutableStateOf(false) }
    // The label is seeded from the given index only when this state is first created. After that,
    // only picks from the menu change it, not later values of previouslySelectedExpireTimeIndex.
    val selectedDate = rememberSaveable {
        mutableStateOf(expireTimeObjects[previouslySelectedExpireTimeIndex].prettyPrintString)
    }
    // The outer 200dp box holds both the visible column and the dropdown's anchor box, which
    // overlap within it.
    Box(Modifier.width(200.dp), contentAlignment = Alignment.BottomEnd) {
        Column(
            Modifier
                .fillMaxWidth()
                .height(150.dp)
                .padding(start = 16.dp, top = 8.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            Text(
                text = folderName,
                modifier = Modifier.fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LooksTheme.typography.subtitle1,
            )

            Text(
                text = stringResource(id = R.string.folder_management_bottom_sheet_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LooksTheme.typography.subtitle2,
            )
            // DeleteEmails
            val cornerSize = 5.dp
            // The click handler flips the flag, so a second tap on the row closes a menu that is
            // already open.
            Row(
                Modifier
                    .padding(top = 8.dp)
                    .height(50.dp)
                    .width(150.dp)
                    .border(
                        BorderStroke(2.dp, Color.Black.copy(alpha = ContentAlpha.disabled)),
                        RoundedCornerShape(cornerSize),
                    )
                    .clickable { expanded.value = !expanded.value },
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_folder_management_change_expire_days),
                    contentDescription = "",
                    modifier =
                    Modifier.padding(start = 8.dp),
                )

                // This shows the saved label string, not a lookup by index, so it keeps showing
                // the last pick even if the list passed in changes.
                Text(
                    text = selectedDate.value,
                    modifier = Modifier
                        .width(80.dp)
                        .align(Alignment.CenterVertically),
                    textAlign = TextAlign.Center,
                    style = LooksTheme.typography.subtitle2,
                )

                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_down),
                    contentDescription = "",
                    modifier = Modifier.padding(end = 8.dp),
                )
            }
        }
        // The menu is anchored to this inner 165dp box, not to the row, so where it appears
        // depends on where this box sits in the outer box.
        Box(Modifier.width(165.dp), contentAlignment = Alignment.TopStart) {
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
                modifier = Modifier.width(150.dp),
            ) {
                // Items appear in list order, and the index reported is the item's position in
                // expireTimeObjects. The menu is closed and the callback is invoked before the
                // label is updated, all within one click.
                expireTimeObjects.forEachIndexed { index, days ->
                    DropdownMenuItem(onClick = {
                        expanded.value = false
                        onDaySelected(index)
                        selectedDate.value = expireTimeObjects[index].prettyPrintString
                    },) {
                        Text(text = days.prettyPrintString)
                    }
                }
            }
        }
    }
}

@Composable
fun DeleteMailAfterViewTheme(content: @Composable () -> Unit) {
    LooksTheme {
        // The content gets the theme's onBackground color as its default content color.
        ProvideLocalContentColor(
            color = LooksTheme.colors.onBackground,
            content,
        )
    }
}

/**
 * Index 0 preselects the first option, and onDaySelected keeps its empty default, so picks in the
 * preview only update the label.
 */
@Preview(heightDp = 300, widthDp = 300)
@Composable
fun DeleteMailsAfterViewPreview() {
    DeleteMailAfterViewTheme {
        DeleteMailsAfterView(
            folderName = "Deleteme",
            expireTimeObjects = largeExpireTimeObjectForPreview,
            previouslySelectedExpireTimeIndex = 0,
        )
    }
}
