package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One RestFS request: its path (with "__RESID__" standing for the resource it works on), its
 * method and body, and how its answer is written into the account's local resource tables.
 * Operations are parcelable so they can be queued and run later.
 *
 * @param <T> the type the answer's body is read into
 */
public abstract class AbstractRestFSOperation<T> implements Parcelable {

    public enum Method { GET, POST, PUT, PATCH, DELETE }

    private static final String RESOURCE_ID_PLACEHOLDER = "__RESID__";
    private static final String RESOURCE_PATH_PREFIX = "resource/";

    protected final ObjectMapper orm = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    protected final String path;
    protected final Method method;
    protected final String parentResourceId;
    protected final AccountId accountId;
    protected final String resourceId;

    protected AbstractRestFSOperation(Parcel in) {
        path = in.readString();
        method = Method.valueOf(in.readString());
        parentResourceId = in.readString();
        accountId = in.readParcelable(AccountId.class.getClassLoader());
        resourceId = in.readString();
    }

    protected AbstractRestFSOperation(String path, Method method, String parentResourceId, AccountId accountId, String resourceId) {
        this.path = path;
        this.method = method;
        this.parentResourceId = parentResourceId;
        this.accountId = accountId;
        this.resourceId = resourceId;
    }

    public Method getMethod() {
        return method;
    }

    public AccountId getAccountId() {
        return accountId;
    }

    public String getResourceId() {
        return resourceId;
    }

    /**
     * The request path with the placeholder replaced by the (encoded) resource id.
     */
    public String getSubstitutedPath() {
        return path.replace(RESOURCE_ID_PLACEHOLDER, Uri.encode(resourceId == null ? "" : resourceId, "/:"));
    }

    public abstract JavaType getResponseType(TypeFactory factory);

    public abstract AbstractBodyBuilder builder();

    /**
     * Rewrites the server's uris in the answer to local resource ids before it is stored; by
     * default the answer carries none.
     */
    public void convertURLsToInternalIds(T responseWithRelativePaths) {
    }

    public abstract void syncLocalDB(Context context, T response, Map<String, String> headers) throws LocalDataSyncFailedException;

    /**
     * The resource id of a server uri: what follows its last "resource/" segment, or the uri
     * itself when it has none. Null stays null.
     */
    protected String convertToResourceId(String uri) {
        if (uri == null) {
            return null;
        }
        int index = uri.lastIndexOf(RESOURCE_PATH_PREFIX);
        return index < 0 ? uri : uri.substring(index + RESOURCE_PATH_PREFIX.length());
    }

    /**
     * Applies the operations as one batch; a batch that fails, or an operation that touched an
     * unexpected number of rows, is reported as a failed sync.
     */
    protected void execute(ContentResolver contentResolver, List<ContentProviderOperationWrapper> operations) throws LocalDataSyncFailedException {
        if (operations.isEmpty()) {
            return;
        }
        ArrayList<ContentProviderOperation> batch = new ArrayList<>(operations.size());
        for (ContentProviderOperationWrapper wrapper : operations) {
            batch.add(wrapper.getOperation());
        }
        ContentProviderResult[] results;
        try {
            results = contentResolver.applyBatch(Contract.AUTHORITY, batch);
        } catch (Exception e) {
            throw new LocalDataSyncFailedException("Applying " + operations.size() + " operations failed", e);
        }
        for (int i = 0; i < results.length; i++) {
            if (!operations.get(i).isResultValid(results[i])) {
                throw new LocalDataSyncFailedException("Unexpected result of " + operations.get(i).getDescription() + ": " + results[i], null);
            }
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(path);
        out.writeString(method.name());
        out.writeString(parentResourceId);
        out.writeParcelable(accountId, flags);
        out.writeString(resourceId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
