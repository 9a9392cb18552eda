/*
 * Binds CriteoProductMediaHelper in the mail list graph by forwarding to
 * MailListInjectionModule.provideCriteoProductMediaHelper. The instance path (create, then get)
 * and the static path share one implementation, and no helper is kept between calls.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MailListInjectionModule_ProvideCriteoProductMediaHelperFactory implements Factory<CriteoProductMediaHelper> {
  private final MailListInjectionModule module;

  // The module is stored without a check; a null one only fails when get() dereferences it.
  public MailListInjectionModule_ProvideCriteoProductMediaHelperFactory(MailListInjectionModule module) {
    this.module = module;
  }

  @Override
  public CriteoProductMediaHelper get() {
    return provideCriteoProductMediaHelper(module);
  }

  public static MailListInjectionModule_ProvideCriteoProductMediaHelperFactory create(MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideCriteoProductMediaHelperFactory(module);
  }

  public static CriteoProductMediaHelper provideCriteoProductMediaHelper(MailListInjectionModule instance) {
    // Throws NullPointerException when the module gives back null.
    return Preconditions.checkNotNullFromProvides(instance.provideCriteoProductMediaHelper());
  }
}
