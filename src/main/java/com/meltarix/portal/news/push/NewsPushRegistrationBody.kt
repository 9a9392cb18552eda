package com.meltarix.portal.news.push

/**
 * Body of the news push registration. Nothing builds one yet, so it carries no fields.
 */
class NewsPushRegistrationBody
