/*
 * Supplies PCLActions from a Context provider and an OpenESimUpsellAction provider. Every get()
 * builds a new PCLActions, and with it a new actionsMap with fresh handler objects. The eSIM
 * handler in that map is whatever its provider returns.
 */
package com.meltarix.portal.pcl.actions;

import android.content.Context;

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
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class PCLActions_Factory implements Factory<PCLActions> {
  private final Provider<Context> contextProvider;

  private final Provider<OpenESimUpsellAction> openESimUpsellActionProvider;

  public PCLActions_Factory(Provider<Context> contextProvider,
      Provider<OpenESimUpsellAction> openESimUpsellActionProvider) {
    this.contextProvider = contextProvider;
    this.openESimUpsellActionProvider = openESimUpsellActionProvider;
  }

  @Override
  public PCLActions get() {
    // The eSIM action's provider is resolved here, when PCLActions is constructed, not later when
    // an action runs.
    return newInstance(contextProvider.get(), openESimUpsellActionProvider.get());
  }

  public static PCLActions_Factory create(Provider<Context> contextProvider,
      Provider<OpenESimUpsellAction> openESimUpsellActionProvider) {
    return new PCLActions_Factory(contextProvider, openESimUpsellActionProvider);
  }

  public static PCLActions newInstance(Context context, OpenESimUpsellAction openESimUpsellAction) {
    return new PCLActions(context, openESimUpsellAction);
  }
}
