package com.meltarix.portal.news

/**
 * Runs the news push registration commands for the account event handler, which the component
 * builds with a new wrapper each time; nothing calls a member of it yet.
 */
class NewsPushCommandWrapper
