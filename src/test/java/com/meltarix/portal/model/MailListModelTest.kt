/*
 * Checks small model rules without Android: which Folder kind withFolderId builds from the virtual
 * flag, how MessageType parses names and falls back, and when MailAccountQuota gives a fill share.
 */
package com.meltarix.portal.model

import com.meltarix.portal.core.restmail.MailAccountQuota
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class MailListModelTest {

    @Test
    fun folderKindFollowsTheVirtualFlagAndInvalidIsRecognised() {
        assertTrue(Folder.withFolderId(7, isVirtual = true) is Folder.VirtualFolder)
        assertEquals(Folder.ImapFolder(7), Folder.withFolderId(7, isVirtual = false))
        assertTrue(Folder.Invalid.isInvalidFolder)
        assertFalse(Folder.ImapFolder(7).isInvalidFolder)
    }

    @Test
    fun messageTypesParseWithMailAsFallback() {
        assertEquals(MessageType.CRITEO, MessageType.fromString("Criteo"))
        // A null name parses to EMAIL.
        assertEquals(MessageType.EMAIL, MessageType.fromString(null))
        assertEquals(MessageType.GOOGLE, MessageType.fromInboxAdResponse("google"))
        // An ad response not matched otherwise, such as banner, maps to EMAIL_AD.
        assertEquals(MessageType.EMAIL_AD, MessageType.fromInboxAdResponse("banner"))
        assertTrue(MessageType.isInboxAd("leadgen"))
        assertFalse(MessageType.isInboxAd("email"))
    }

    @Test
    fun quotaShareIsUnknownWithoutALimit() {
        // A limit of 0 gives null instead of a share.
        assertNull(MailAccountQuota(10, 0).mailStorageFullPercentage)
        // 250 of a 1000 limit gives 25f.
        assertEquals(25f, MailAccountQuota(250, 1000).mailStorageFullPercentageFormatted)
    }
}
