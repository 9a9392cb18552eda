package com.meltarix.portal.mail.maillist.ads

/**
 * Emitted by the inbox ad loaders whenever a load (or a batch of preloads) has finished, so the
 * list can rebind its ad rows.
 */
object AdLoadFinished
