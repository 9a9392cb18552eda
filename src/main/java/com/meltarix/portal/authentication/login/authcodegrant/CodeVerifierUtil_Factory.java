/*
 * Supplies CodeVerifierUtil objects for dependency injection: create() returns one shared factory,
 * and get() and newInstance() each construct a fresh CodeVerifierUtil with no arguments.
 */
package com.meltarix.portal.authentication.login.authcodegrant;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CodeVerifierUtil_Factory implements Factory<CodeVerifierUtil> {
  @Override
  public CodeVerifierUtil get() {
    return newInstance();
  }

  public static CodeVerifierUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CodeVerifierUtil newInstance() {
    return new CodeVerifierUtil();
  }

  /**
   * The JVM initializes this holder on its first use in create(), so the shared factory is built
   * lazily and only once, without locking.
   */
  private static final class InstanceHolder {
    private static final CodeVerifierUtil_Factory INSTANCE = new CodeVerifierUtil_Factory();
  }
}
