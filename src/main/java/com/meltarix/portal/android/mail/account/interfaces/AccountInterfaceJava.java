package com.meltarix.portal.android.mail.account.interfaces;

import android.content.Context;

/**
 * The view of a stored mail account that the account, login and mail modules work with. The
 * concrete account is com.meltarix.portal.account.Account.
 */
public interface AccountInterfaceJava {

    long getId();

    String getUuid();

    int getAccountNumber();

    String getEmail();

    void setEmail(String email);

    String getName();

    void setName(String name);

    String getLoginName();

    void setLoginName(String loginName);

    String getSignature();

    /**
     * The numeric brand id (see AccountBrand).
     */
    int getBrand();

    String getEuebrand();

    void setEuebrand(String euebrand);

    String getCountryCodeIso();

    String getStoreUri();

    void setStoreUri(String storeUri);

    /**
     * The token held in the user-info part of the store URI.
     */
    String getLoginToken();

    boolean isPgpEnabled();

    boolean isLoadExternalContentEnabled();

    String getDraftsFolderName();

    void setDraftsFolderName(String name);

    String getTrashFolderName();

    void setTrashFolderName(String name);

    String getSentFolderName();

    void setSentFolderName(String name);

    String getArchiveFolderName();

    void setArchiveFolderName(String name);

    String getSpamFolderName();

    void setSpamFolderName(String name);

    String getOutboxFolderName();

    void setOutboxFolderName(String name);

    String getMobileContextEndpoint();

    android.accounts.Account getAndroidAccount(Context context);
}
