/*
 * Fills the three field-injected members of a FullRestFSClientImpl: its context, directories and
 * resource helper. The constructor, or create, keeps one provider per member. injectMembers takes
 * a value from each provider and writes it through the matching static method, in that order.
 * Until that happens, reading any of these lateinit properties throws
 * UninitializedPropertyAccessException.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository;

import android.content.Context;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;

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
public final class FullRestFSClientImpl_MembersInjector implements MembersInjector<FullRestFSClientImpl> {
  // Providers are kept instead of values, so each injectMembers call asks them again and one
  // injector can serve every client instance.
  private final Provider<Context> contextProvider;

  private final Provider<Directories> directoriesProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  public FullRestFSClientImpl_MembersInjector(Provider<Context> contextProvider,
      Provider<Directories> directoriesProvider, Provider<ResourceHelper> resourceHelperProvider) {
    this.contextProvider = contextProvider;
    this.directoriesProvider = directoriesProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  public static MembersInjector<FullRestFSClientImpl> create(Provider<Context> contextProvider,
      Provider<Directories> directoriesProvider, Provider<ResourceHelper> resourceHelperProvider) {
    return new FullRestFSClientImpl_MembersInjector(contextProvider, directoriesProvider, resourceHelperProvider);
  }

  @Override
  public void injectMembers(FullRestFSClientImpl instance) {
    // Each member is set once per call; none of the client's methods read these three members.
    injectContext(instance, contextProvider.get());
    injectDirectories(instance, directoriesProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl.context")
  public static void injectContext(FullRestFSClientImpl instance, Context context) {
    // The field of a lateinit property has the same public visibility as its setter, so Java code
    // can write it directly.
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl.directories")
  public static void injectDirectories(FullRestFSClientImpl instance, Directories directories) {
    instance.directories = directories;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl.resourceHelper")
  public static void injectResourceHelper(FullRestFSClientImpl instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }
}
