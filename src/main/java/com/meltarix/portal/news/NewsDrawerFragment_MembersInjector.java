/*
 * MembersInjector that fills NewsDrawerFragment's single @Inject field. It holds a Provider for
 * the view-model factory, and injectMembers takes an instance from it and assigns it directly to
 * viewModelFactory. The static create and injectViewModelFactory build the injector or set the
 * field without an existing instance.
 */
package com.meltarix.portal.news;

import com.meltarix.portal.news.navdrawer.NewsDrawerViewModelFactory;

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
public final class NewsDrawerFragment_MembersInjector implements MembersInjector<NewsDrawerFragment> {
  private final Provider<NewsDrawerViewModelFactory> viewModelFactoryProvider;

  public NewsDrawerFragment_MembersInjector(
      Provider<NewsDrawerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NewsDrawerFragment> create(
      Provider<NewsDrawerViewModelFactory> viewModelFactoryProvider) {
    return new NewsDrawerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NewsDrawerFragment instance) {
    // Calls get() on every injection, so whether fragments share one factory depends on the
    // Provider's binding.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.news.NewsDrawerFragment.viewModelFactory")
  public static void injectViewModelFactory(NewsDrawerFragment instance,
      NewsDrawerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
