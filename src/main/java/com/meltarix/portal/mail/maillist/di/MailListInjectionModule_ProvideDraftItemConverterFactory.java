/*
 * Provides the DraftItemConverter taken from MailListInjectionModule.provideDraftItemConverter.
 * The factory keeps only the module reference; every get() asks the module again, so any reuse of
 * one converter is up to the module or the component's scope.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter;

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
public final class MailListInjectionModule_ProvideDraftItemConverterFactory implements Factory<DraftItemConverter> {
  // Set once in the constructor.
  private final MailListInjectionModule module;

  public MailListInjectionModule_ProvideDraftItemConverterFactory(MailListInjectionModule module) {
    this.module = module;
  }

  @Override
  public DraftItemConverter get() {
    return provideDraftItemConverter(module);
  }

  public static MailListInjectionModule_ProvideDraftItemConverterFactory create(MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideDraftItemConverterFactory(module);
  }

  // The null check turns a module returning null into an immediate NullPointerException.
  public static DraftItemConverter provideDraftItemConverter(MailListInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDraftItemConverter());
  }
}
