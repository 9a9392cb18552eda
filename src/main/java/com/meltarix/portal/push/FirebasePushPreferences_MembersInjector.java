/*
 * Dagger members injector that writes a Context into FirebasePushPreferences, whose init block
 * asks the application component for injection; the preferences file is opened through this
 * Context on each read and write.
 */
package com.meltarix.portal.push;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class FirebasePushPreferences_MembersInjector implements MembersInjector<FirebasePushPreferences> {
  private final Provider<Context> contextProvider;

  public FirebasePushPreferences_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<FirebasePushPreferences> create(Provider<Context> contextProvider) {
    return new FirebasePushPreferences_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(FirebasePushPreferences instance) {
    // Each injectMembers call asks the provider anew; the value is not cached here.
    injectContext(instance, contextProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.push.FirebasePushPreferences.context")
  public static void injectContext(FirebasePushPreferences instance, Context context) {
    // Direct field write: the lateinit context property exposes a public backing field.
    instance.context = context;
  }
}
