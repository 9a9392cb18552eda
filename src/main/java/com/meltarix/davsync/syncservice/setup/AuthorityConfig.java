package com.meltarix.davsync.syncservice.setup;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * How an account's authority (contacts, calendar) is synced, as the app's AuthorityConfigService tells it.
 */
public final class AuthorityConfig implements Parcelable
{
    private final boolean syncable;
    private final boolean supportsOAuth2;
    private final List<String> permissions;


    /**
     * @param syncable
     *         whether the app has a configuration for the authority at all
     * @param supportsOAuth2
     *         whether the account's service is reached with OAuth2 (else the legacy contacts sync runs)
     * @param permissions
     *         the runtime permissions the sync needs
     */
    public AuthorityConfig(boolean syncable, boolean supportsOAuth2, List<String> permissions)
    {
        this.syncable = syncable;
        this.supportsOAuth2 = supportsOAuth2;
        this.permissions = new ArrayList<>(permissions);
    }


    public boolean syncable()
    {
        return syncable;
    }


    public boolean supportsOAuth2()
    {
        return supportsOAuth2;
    }


    public Iterable<String> permissions()
    {
        return permissions;
    }


    @Override
    public int describeContents()
    {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(syncable ? 1 : 0);
        dest.writeInt(supportsOAuth2 ? 1 : 0);
        dest.writeStringList(permissions);
    }


    public static final Creator<AuthorityConfig> CREATOR = new Creator<AuthorityConfig>()
    {
        @Override
        public AuthorityConfig createFromParcel(Parcel source)
        {
            boolean syncable = source.readInt() == 1;
            boolean supportsOAuth2 = source.readInt() == 1;
            List<String> permissions = new ArrayList<>();
            source.readStringList(permissions);
            return new AuthorityConfig(syncable, supportsOAuth2, permissions);
        }


        @Override
        public AuthorityConfig[] newArray(int size)
        {
            return new AuthorityConfig[size];
        }
    };
}
