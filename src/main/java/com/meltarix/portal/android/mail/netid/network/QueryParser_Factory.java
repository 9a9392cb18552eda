/*
 * Supplies QueryParser objects, which need no dependencies, so get() calls the no-argument
 * constructor and returns a new parser each time.
 */
package com.meltarix.portal.android.mail.netid.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QueryParser_Factory implements Factory<QueryParser> {
  @Override
  public QueryParser get() {
    return newInstance();
  }

  public static QueryParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QueryParser newInstance() {
    return new QueryParser();
  }

  /**
   * The holder class defers creating the shared factory until create() first touches it, and JVM
   * class initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final QueryParser_Factory INSTANCE = new QueryParser_Factory();
  }
}
