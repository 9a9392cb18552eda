package com.meltarix.portal.android.database.utils

object FTSSanitizer {

    // Define the transformers which are the rules for FTS sanitization
    private val transformers = listOf(
        // Encapsulate every term which contains " (" or ") " only in that case in quotes
        Transformer({ queryTerm -> queryTerm.contains(" (") || queryTerm.contains(") ") }) { queryTerm -> "\"$queryTerm\"" },
        // Encapsulate every term which contains "&" or "|" only in that case in quotes
        Transformer({ queryTerm -> queryTerm.contains("&") || queryTerm.contains("|") }) { queryTerm -> "\"$queryTerm\"" },
        // If term starts with "|" cut it
        Transformer({ queryTerm -> queryTerm.startsWith("|") }) { queryTerm -> queryTerm.substring(1) },
        // Replace all "-" in the term with a space
        Transformer({ true }) { queryTerm -> queryTerm.replace("-", " ") }
    )

    // Applies every transformer in order to the term
    fun sanitizeForFTS(term: String): String {
        // Order matters: each transformer sees the previous one's output, so the hyphen rule also
        // runs inside quotes added earlier, e.g. a-b|c becomes "a b|c".
        return transformers.fold(term) { queryTerm, transformer ->
            transformer.invoke(queryTerm)
        }
    }

    private data class Transformer(
        private val predicate: (queryTerm: String) -> Boolean,
        private val transform: (queryTerm: String) -> String
    ) {
        /**
         * A term failing the predicate passes through unchanged.
         */
        fun invoke(term: String): String = if (predicate(term)) transform(term) else term
    }
}
