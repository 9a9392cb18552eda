/*
 * Creates Sender instances for Dagger: get takes a Tracking2ModuleAdapter from the provider and
 * hands it to newInstance, which constructs a new Sender each time, while create only wraps the
 * provider.
 */
package com.meltarix.portal.android.mail.tracking2.internal.sender;

import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Sender_Factory implements Factory<Sender> {
  private final Provider<Tracking2ModuleAdapter> moduleAdapterProvider;

  public Sender_Factory(Provider<Tracking2ModuleAdapter> moduleAdapterProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  @Override
  public Sender get() {
    // The adapter is fetched per get rather than at factory construction, so the provider alone
    // decides whether Senders share one adapter.
    return newInstance(moduleAdapterProvider.get());
  }

  public static Sender_Factory create(Provider<Tracking2ModuleAdapter> moduleAdapterProvider) {
    return new Sender_Factory(moduleAdapterProvider);
  }

  public static Sender newInstance(Tracking2ModuleAdapter moduleAdapter) {
    return new Sender(moduleAdapter);
  }
}
