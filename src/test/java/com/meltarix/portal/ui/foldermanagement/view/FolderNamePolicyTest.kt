/*
 * Tests that a brand key picks a FolderNamePolicy, with unknown brands falling back to COMMON, and
 * that a FolderNameValidator built from a policy's validChars and called as a function accepts or
 * rejects names.
 */
package com.meltarix.portal.ui.foldermanagement.view

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FolderNamePolicyTest {

    @Test
    fun brandsMapToTheirPolicy() {
        assertEquals(FolderNamePolicy.GMX, FolderNamePolicy.ofBrand("mailcom"))
        assertEquals(FolderNamePolicy.WEBDE, FolderNamePolicy.ofBrand("webde"))
        assertEquals(FolderNamePolicy.COMMON, FolderNamePolicy.ofBrand("other"))
    }

    @Test
    fun validatorRejectsBlankTraversalAndForeignCharacters() {
        val validator = FolderNameValidator(FolderNamePolicy.COMMON.validChars)
        // Leading and trailing spaces and digits pass under COMMON; only a name that is nothing
        // but blanks fails.
        assertTrue(validator("  Rechnungen 2024 "))
        assertFalse(validator("   "))
        assertFalse(validator("..hidden"))
        assertFalse(validator("a/b"))
        // "/" is rejected by COMMON's characters but accepted under WEBDE's.
        assertTrue(FolderNameValidator(FolderNamePolicy.WEBDE.validChars)("a/b"))
    }
}
