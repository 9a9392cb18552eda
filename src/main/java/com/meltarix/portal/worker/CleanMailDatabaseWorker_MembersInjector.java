/*
 * Fills the mailDbCompressor field of a CleanMailDatabaseWorker for Dagger. injectMembers asks the
 * provider for a compressor on each call and sets it through injectMailDbCompressor.
 * injectMailDbCompressor writes the field directly and can also be called with a compressor
 * obtained elsewhere.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.commands.housekeeping.MailDbCompressor;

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
public final class CleanMailDatabaseWorker_MembersInjector implements MembersInjector<CleanMailDatabaseWorker> {
  // Stored unresolved; nothing is fetched until a worker is injected.
  private final Provider<MailDbCompressor> mailDbCompressorProvider;

  public CleanMailDatabaseWorker_MembersInjector(
      Provider<MailDbCompressor> mailDbCompressorProvider) {
    this.mailDbCompressorProvider = mailDbCompressorProvider;
  }

  public static MembersInjector<CleanMailDatabaseWorker> create(
      Provider<MailDbCompressor> mailDbCompressorProvider) {
    return new CleanMailDatabaseWorker_MembersInjector(mailDbCompressorProvider);
  }

  @Override
  public void injectMembers(CleanMailDatabaseWorker instance) {
    injectMailDbCompressor(instance, mailDbCompressorProvider.get());
  }

  // Names the field this method fills, written as class and field name.
  @InjectedFieldSignature("com.meltarix.portal.worker.CleanMailDatabaseWorker.mailDbCompressor")
  public static void injectMailDbCompressor(CleanMailDatabaseWorker instance,
      MailDbCompressor mailDbCompressor) {
    // Until this assignment runs, reading the worker's lateinit field throws.
    instance.mailDbCompressor = mailDbCompressor;
  }
}
