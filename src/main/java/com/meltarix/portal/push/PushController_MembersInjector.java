/*
 * Dagger members injector that writes a PushManager into PushController, whose init block calls
 * inject on the application component; every registration method of the controller reads that
 * field.
 */
package com.meltarix.portal.push;

import com.meltarix.portal.core.controller.rest.PushManager;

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
public final class PushController_MembersInjector implements MembersInjector<PushController> {
  // Kept uncalled until injectMembers, so creating the injector resolves nothing.
  private final Provider<PushManager> pushManagerProvider;

  public PushController_MembersInjector(Provider<PushManager> pushManagerProvider) {
    this.pushManagerProvider = pushManagerProvider;
  }

  public static MembersInjector<PushController> create(Provider<PushManager> pushManagerProvider) {
    return new PushController_MembersInjector(pushManagerProvider);
  }

  @Override
  public void injectMembers(PushController instance) {
    // The provider is asked on each call, once per controller instance built.
    injectPushManager(instance, pushManagerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.push.PushController.pushManager")
  public static void injectPushManager(PushController instance, PushManager pushManager) {
    // Until this runs, reading the lateinit pushManager throws
    // UninitializedPropertyAccessException.
    instance.pushManager = pushManager;
  }
}
