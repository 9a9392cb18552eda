package com.meltarix.portal.android.mail.tracking;

/**
 * The portal value of Trop pixels: the app brand, followed by the account's country when known
 * (for example "webde" or "gmx_at").
 */
public final class PortalParameter {

    private PortalParameter() {
    }

    public static String getPortalParameter(int appBrand, String country) {
        String brand;
        switch (appBrand) {
            case 0:
            case 5:
            case 6:
                brand = "gmx";
                break;
            case 1:
                brand = "webde";
                break;
            case 2:
                brand = "mailcom";
                break;
            case 3:
                brand = "1und1";
                break;
            default:
                brand = "unknown";
        }
        return country == null || country.isEmpty() ? brand : brand + "_" + country;
    }
}
