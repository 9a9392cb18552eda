package com.meltarix.portal.news.push

/**
 * The magazine service; only its OAuth scope is used (MailCommunicator.getNewsAccessToken).
 */
interface MagazineServiceRestInterface
