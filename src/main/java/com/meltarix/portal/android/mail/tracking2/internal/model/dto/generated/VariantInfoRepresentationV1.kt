package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

/**
 * Part of [ClientEventDataRepresentationV3] that this app does not fill; always left out.
 */
class VariantInfoRepresentationV1
