/*
 * Tests OnDataChangedParser.parse: a JSON array of changed properties maps each element's type and
 * optional details, while malformed text or a single object yields null.
 */
package com.meltarix.portal.ui.permissionPlayOut

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class OnDataChangedParserTest {

    @Test
    fun readsChangedPropertiesAndRejectsOtherData() {
        val parser = OnDataChangedParser()
        val properties = parser.parse(
            """[{"type":"MAILBOX_USER_SETTING","details":{"name":"oneinbox-active","value":true}},{"type":"OTHER"}]""",
        )!!
        assertEquals(listOf("MAILBOX_USER_SETTING", "OTHER"), properties.map { it.type })
        assertEquals("oneinbox-active", properties[0].details?.name)
        // An element without details gets null details rather than failing the whole parse.
        assertNull(properties[1].details)

        assertNull(parser.parse("not json"))
        assertNull(parser.parse("""{"type":"MAILBOX_USER_SETTING"}"""))
    }
}
