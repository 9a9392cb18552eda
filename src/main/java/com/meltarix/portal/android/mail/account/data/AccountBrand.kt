package com.meltarix.portal.android.mail.account.data

/**
 * The brand an account belongs to, with the numeric ids that BrandHelper.detectBrand and
 * AccountInterfaceJava.brand use (0 and 5 GMX, 1 WEB.DE, 2 mail.com, 3 1&1, 6 GMX international).
 */
enum class AccountBrand(val id: Int) {
    GMXNET(0),
    WEBDE(1),
    MAILCOM(2),
    EUE(3),
    GMX(5),
    GMXCOM(6),
    UNKNOWN(-1);

    /** The brand's number as the services take it. */
    val intValue: Int get() = id

    /** The brand's name, for messages. */
    val value: String get() = name

    companion object {
        @JvmStatic
        fun getFromInt(id: Int): AccountBrand = entries.firstOrNull { it.id == id } ?: UNKNOWN
    }
}
