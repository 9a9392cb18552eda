package com.meltarix.portal.android.mail.compose.helper

import android.util.Patterns
import java.util.regex.Pattern

/**
 * The pattern web addresses in a written mail are found with, to be turned into links.
 */
class WebUrlPattern {
    val webUrlMatcher: Pattern = Patterns.WEB_URL
}
