/*
 * Builds the PGP module's PgpComponent. create() and Builder.build() each return a new component.
 * Each call to getPgpCommunicatorProvider returns a new PgpCommunicatorProvider.
 */
package com.meltarix.android.pgp.di;

import com.meltarix.android.pgp.trinity.rest.PgpCommunicatorProvider;

import dagger.internal.DaggerGenerated;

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
public final class DaggerPgpComponent {
  private DaggerPgpComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static PgpComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private Builder() {
    }

    public PgpComponent build() {
      return new PgpComponentImpl();
    }
  }

  private static final class PgpComponentImpl implements PgpComponent {
    private final PgpComponentImpl pgpComponentImpl = this;

    private PgpComponentImpl() {


    }

    @Override
    public PgpCommunicatorProvider getPgpCommunicatorProvider() {
      // A fresh instance on every call; the component keeps none.
      return new PgpCommunicatorProvider();
    }
  }
}
