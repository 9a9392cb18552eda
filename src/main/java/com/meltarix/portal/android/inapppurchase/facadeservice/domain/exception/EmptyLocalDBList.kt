package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

import com.meltarix.portal.android.inapppurchase.tracking.facade.ErrTypeLabel

/**
 * Triggered when the local repository is empty.
 */
class EmptyLocalDBList :
    FacadeException("Local DB can't be empty when you load facade", ErrTypeLabel.LOCAL_LIST_EMPTY)
