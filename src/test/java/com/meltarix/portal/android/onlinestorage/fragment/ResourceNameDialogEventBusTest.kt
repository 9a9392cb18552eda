/*
 * Checks that ResourceNameDialogEventBus delivers each posted result only to observers of the tag
 * it was posted under.
 */
package com.meltarix.portal.android.onlinestorage.fragment

import org.junit.Test

class ResourceNameDialogEventBusTest {

    @Test
    fun answersReachOnlyTheTagTheDialogWasOpenedWith() {
        val bus = ResourceNameDialogEventBus()
        // Each test observer subscribes before posting and records the values for one tag.
        val createFolder = bus.getEvents("CREATE_FOLDER").test()
        val rename = bus.getEvents("RENAME").test()

        bus.post("CREATE_FOLDER", ResourceNameDialogResult.SuccessCreating("Holidays"))
        bus.post("RENAME", ResourceNameDialogResult.Error(ResourceNameError.NAME_TOO_LONG))

        createFolder.assertValues(ResourceNameDialogResult.SuccessCreating("Holidays"))
        rename.assertValues(ResourceNameDialogResult.Error(ResourceNameError.NAME_TOO_LONG))
    }
}
