/*
 * Carries one app widget's settings (widget id, account id, remote folder uid, compact flag and
 * folder type) and lets them cross Android Parcel boundaries. The folder type is held as its
 * integer value and turned back into a FolderType only when read through getFolderType.
 * writeToParcel and the Parcel constructor must handle the five fields in the same order, because
 * a Parcel carries no field names.
 */
package com.meltarix.portal.ui.appwidget.config.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.meltarix.portal.android.mail.types.FolderType;

public class AppWidgetConfiguration implements Parcelable {
    int id;
    int accountId;
    String remoteFolderUid;
    boolean isCompact;
    /**
     * Integer code from FolderType.getValue(), not the FolderType itself; it is 0 when the object
     * is built by the no-argument constructor.
     */
    int folderType;

    public AppWidgetConfiguration() {}

    public AppWidgetConfiguration(int id,
                           int accountId,
                           String remoteFolderUid,
                           FolderType folderType,
                           boolean isCompact) {
        this.id = id;
        this.accountId = accountId;
        this.remoteFolderUid = remoteFolderUid;
        // A null folderType throws NullPointerException here.
        this.folderType = folderType.getValue();
        this.isCompact = isCompact;
    }

    protected AppWidgetConfiguration(Parcel in) {
        id = in.readInt();
        accountId = in.readInt();
        remoteFolderUid = in.readString();
        folderType = in.readInt();
        // The compact flag travels as an int: 1 means true, and any other value means false.
        isCompact = in.readInt() == 1;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getRemoteFolderUid() {
        return remoteFolderUid;
    }

    public void setRemoteFolderUid(String remoteFolderUid) {
        this.remoteFolderUid = remoteFolderUid;
    }

    public boolean isCompact() {
        return isCompact;
    }

    public void setCompact(boolean compact) {
        isCompact = compact;
    }

    public FolderType getFolderType() {
        // ImapFolder.Undefined is passed as the fallback for a stored code that fromValue cannot
        // match, so an unknown code does not fail here.
        return FolderType.Companion.fromValue(folderType, FolderType.ImapFolder.Undefined.INSTANCE);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppWidgetConfiguration> CREATOR = new Creator<AppWidgetConfiguration>() {
        @Override
        public AppWidgetConfiguration createFromParcel(Parcel in) {
            return new AppWidgetConfiguration(in);
        }

        @Override
        public AppWidgetConfiguration[] newArray(int size) {
            return new AppWidgetConfiguration[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(accountId);
        dest.writeString(remoteFolderUid);
        dest.writeInt(folderType);
        dest.writeInt(isCompact ? 1 : 0);
    }
}
