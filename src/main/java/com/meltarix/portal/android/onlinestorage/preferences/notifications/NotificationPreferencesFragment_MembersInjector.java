/*
 * Sets the cloudPush field of NotificationPreferencesFragment from a stored provider, either
 * through injectMembers or through the static injectCloudPush.
 */
package com.meltarix.portal.android.onlinestorage.preferences.notifications;

import com.meltarix.portal.android.onlinestorage.push.CloudPush;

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
public final class NotificationPreferencesFragment_MembersInjector implements MembersInjector<NotificationPreferencesFragment> {
  private final Provider<CloudPush> cloudPushProvider;

  public NotificationPreferencesFragment_MembersInjector(Provider<CloudPush> cloudPushProvider) {
    this.cloudPushProvider = cloudPushProvider;
  }

  public static MembersInjector<NotificationPreferencesFragment> create(
      Provider<CloudPush> cloudPushProvider) {
    return new NotificationPreferencesFragment_MembersInjector(cloudPushProvider);
  }

  @Override
  public void injectMembers(NotificationPreferencesFragment instance) {
    // The provider is asked on each injection, not when this injector is created.
    injectCloudPush(instance, cloudPushProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesFragment.cloudPush")
  public static void injectCloudPush(NotificationPreferencesFragment instance,
      CloudPush cloudPush) {
    // A direct field write, which Java can make because the lateinit property exposes its backing
    // field.
    instance.cloudPush = cloudPush;
  }
}
