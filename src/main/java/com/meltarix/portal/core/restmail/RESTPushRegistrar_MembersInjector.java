/*
 * Fills the two @Inject fields of an existing RESTPushRegistrar. injectMembers takes a Context and
 * a PlayStoreAvailabilityHelper from its providers and passes them to the static per-field
 * methods, which assign them. The registrar's init block requests injection from the application
 * component, so the fields hold values only after that call. Reading either one before then
 * throws, as Kotlin does for an unset lateinit property.
 */
package com.meltarix.portal.core.restmail;

import android.content.Context;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;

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
public final class RESTPushRegistrar_MembersInjector implements MembersInjector<RESTPushRegistrar> {
  private final Provider<Context> contextProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  public RESTPushRegistrar_MembersInjector(Provider<Context> contextProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider) {
    this.contextProvider = contextProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
  }

  public static MembersInjector<RESTPushRegistrar> create(Provider<Context> contextProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider) {
    return new RESTPushRegistrar_MembersInjector(contextProvider, playStoreAvailabilityHelperProvider);
  }

  @Override
  public void injectMembers(RESTPushRegistrar instance) {
    // The context is assigned before the helper. If the second provider throws, the context is
    // already set and the helper is not.
    injectContext(instance, contextProvider.get());
    injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelperProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.core.restmail.RESTPushRegistrar.context")
  public static void injectContext(RESTPushRegistrar instance, Context context) {
    // Writes the field directly: a lateinit property exposes its backing field with the setter's
    // visibility, here public.
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.core.restmail.RESTPushRegistrar.playStoreAvailabilityHelper")
  public static void injectPlayStoreAvailabilityHelper(RESTPushRegistrar instance,
      PlayStoreAvailabilityHelper playStoreAvailabilityHelper) {
    // registerCloudMessaging reads this helper before anything else, so the field must be set
    // before registration runs.
    instance.playStoreAvailabilityHelper = playStoreAvailabilityHelper;
  }
}
