/*
 * Supplies AddressParser objects to Dagger by joining an Rfc822TokenizerWrapper and an AtomQuoter
 * taken from their providers. create stores the two providers. Each get() pulls one value from
 * each and passes them to newInstance, which calls the constructor. No scope or qualifier is
 * recorded, so nothing here caches the parser.
 */
package com.meltarix.portal.android.mail.draftsync.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddressParser_Factory implements Factory<AddressParser> {
  private final Provider<Rfc822TokenizerWrapper> rfc822TokenizerWrapperProvider;

  private final Provider<AtomQuoter> atomQuoterProvider;

  public AddressParser_Factory(Provider<Rfc822TokenizerWrapper> rfc822TokenizerWrapperProvider,
      Provider<AtomQuoter> atomQuoterProvider) {
    this.rfc822TokenizerWrapperProvider = rfc822TokenizerWrapperProvider;
    this.atomQuoterProvider = atomQuoterProvider;
  }

  @Override
  public AddressParser get() {
    // A new AddressParser is built on each call, and the tokenizer wrapper and quoter are fetched
    // from their providers each time.
    return newInstance(rfc822TokenizerWrapperProvider.get(), atomQuoterProvider.get());
  }

  public static AddressParser_Factory create(
      Provider<Rfc822TokenizerWrapper> rfc822TokenizerWrapperProvider,
      Provider<AtomQuoter> atomQuoterProvider) {
    return new AddressParser_Factory(rfc822TokenizerWrapperProvider, atomQuoterProvider);
  }

  public static AddressParser newInstance(Rfc822TokenizerWrapper rfc822TokenizerWrapper,
      AtomQuoter atomQuoter) {
    return new AddressParser(rfc822TokenizerWrapper, atomQuoter);
  }
}
