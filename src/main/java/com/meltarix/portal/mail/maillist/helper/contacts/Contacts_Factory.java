/*
 * Supplies Contacts objects. get() fetches a Context and an AddressWrapper from the stored
 * providers and passes them to newInstance, which calls the Contacts constructor. Nothing is
 * cached here, so any reuse under the recorded reusable scope depends on the component that wraps
 * this factory.
 */
package com.meltarix.portal.mail.maillist.helper.contacts;

import android.content.Context;

import com.meltarix.portal.mail.maillist.helper.AddressWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Contacts_Factory implements Factory<Contacts> {
  private final Provider<Context> contextProvider;

  private final Provider<AddressWrapper> addressWrapperProvider;

  public Contacts_Factory(Provider<Context> contextProvider,
      Provider<AddressWrapper> addressWrapperProvider) {
    this.contextProvider = contextProvider;
    this.addressWrapperProvider = addressWrapperProvider;
  }

  @Override
  public Contacts get() {
    return newInstance(contextProvider.get(), addressWrapperProvider.get());
  }

  public static Contacts_Factory create(Provider<Context> contextProvider,
      Provider<AddressWrapper> addressWrapperProvider) {
    return new Contacts_Factory(contextProvider, addressWrapperProvider);
  }

  // Lets a caller that already holds a Context and an AddressWrapper build Contacts without
  // providers; the argument order matches the constructor's.
  public static Contacts newInstance(Context context, AddressWrapper addressWrapper) {
    return new Contacts(context, addressWrapper);
  }
}
