/*
 * Checks a folder name as a (CharSequence) -> Boolean, so it can be passed wherever a predicate is
 * expected, such as an input filter.
 */
package com.meltarix.portal.ui.foldermanagement.view

class FolderNameValidator(
    private val validCharacters: Regex
) : (CharSequence) -> Boolean {
    // Beyond the allowed characters, directory traversal characters should be prohibited
    override fun invoke(folderName: CharSequence): Boolean {
        val trimmedFolderName = folderName.trim()
        // Example: "  .mail " trims to ".mail" and fails the leading-dot check; matches needs the
        // whole trimmed name to fit the regex.
        return trimmedFolderName.isNotBlank() && !isDirectoryTraversal(trimmedFolderName) &&
            !hasNone(trimmedFolderName, validCharacters)
    }

    @Suppress("SpreadOperator")
    private fun isDirectoryTraversal(folderName: CharSequence) = folderName.startsWith(".")

    private fun hasNone(folderName: CharSequence, characters: Regex): Boolean = !characters.matches(folderName)
}
