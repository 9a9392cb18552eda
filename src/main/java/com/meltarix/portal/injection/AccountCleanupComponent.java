package com.meltarix.portal.injection;

import com.meltarix.portal.cleaning.AccountDataCleaner;
import com.meltarix.portal.injection.modules.AccountCleanupModule;

import dagger.Subcomponent;

/**
 * A child of the application's component for one account: its module names the account, and the
 * cleaner it builds removes that account's data from every store that holds some.
 */
@Subcomponent(modules = AccountCleanupModule.class)
public interface AccountCleanupComponent {

  AccountDataCleaner accountDataCleaner();

  /** One builder per account; {@link #build()} fails when no module was given. */
  @Subcomponent.Builder
  interface Builder {

    Builder accountCleanupModule(AccountCleanupModule module);

    AccountCleanupComponent build();
  }
}
