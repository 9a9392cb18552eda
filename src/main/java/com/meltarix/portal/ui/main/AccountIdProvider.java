package com.meltarix.portal.ui.main;

/**
 * A screen in the main tab that shows one account's content. Java, so Kotlin callers read it as
 * the property currentAccountId while implementors override getCurrentAccountId().
 */
public interface AccountIdProvider {
    long getCurrentAccountId();
}
