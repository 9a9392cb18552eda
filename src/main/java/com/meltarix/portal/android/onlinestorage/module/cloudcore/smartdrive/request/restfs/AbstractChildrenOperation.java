package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.os.Parcel;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact;

import java.util.Map;

/**
 * An operation on children of the resource [resourceId] (the parent), answered part by part: a
 * map from each child's key to its part of type P. Its path ("__RESID__/children/...") lies under
 * the RestFS resources, as every resource call's does.
 */
public abstract class AbstractChildrenOperation<P> extends AbstractRestFSOperation<Map<String, P>> {

    private static final String RESOURCE_PATH = "resource/";

    protected AbstractChildrenOperation(Parcel in) {
        super(in);
    }

    protected AbstractChildrenOperation(String path, Method method, AccountId accountId, String parentResourceId) {
        super(RESOURCE_PATH + path, method, null, accountId, parentResourceId);
    }

    /**
     * The parts whose own status is an error (400 or above).
     */
    protected int countMultipartErrors(Map<String, ? extends ResponsePartialInfoCompact> parts) {
        int errors = 0;
        for (ResponsePartialInfoCompact part : parts.values()) {
            if (part.getStatusCode() >= 400) {
                errors++;
            }
        }
        return errors;
    }
}
