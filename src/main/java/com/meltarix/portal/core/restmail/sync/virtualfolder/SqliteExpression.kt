package com.meltarix.portal.core.restmail.sync.virtualfolder

/**
 * Adds the expression to a where clause being built: joined with AND to what is there, in
 * parentheses so that its own ORs stay inside. An empty expression adds nothing.
 */
fun appendToQuery(expression: String, whereStatement: StringBuilder) {
    if (expression.isBlank()) {
        return
    }
    if (whereStatement.isNotEmpty()) {
        whereStatement.append(" AND ")
    }
    whereStatement.append('(').append(expression).append(')')
}
