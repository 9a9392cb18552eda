/*
 * Builds the graph that hands out this module's two Room databases. A caller takes builder(), must
 * pass a MailDatabaseInjectionModule, whose context both databases are built from, may pass an
 * InboxAdDatabaseInjectionModule, and then calls build(). The component shares one context
 * provider between the two database factories. It wraps each factory so its database is created on
 * the first request and the same instance is returned afterwards, once per component instance.
 */
package com.meltarix.portal.android.database.room;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DaggerRoomDatabaseInjectionComponent {
  private DaggerRoomDatabaseInjectionComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private MailDatabaseInjectionModule mailDatabaseInjectionModule;

    private InboxAdDatabaseInjectionModule inboxAdDatabaseInjectionModule;

    private Builder() {
    }

    public Builder mailDatabaseInjectionModule(
        MailDatabaseInjectionModule mailDatabaseInjectionModule) {
      // A null module throws NullPointerException here at the setter, not later at build().
      this.mailDatabaseInjectionModule = Preconditions.checkNotNull(mailDatabaseInjectionModule);
      return this;
    }

    public Builder inboxAdDatabaseInjectionModule(
        InboxAdDatabaseInjectionModule inboxAdDatabaseInjectionModule) {
      this.inboxAdDatabaseInjectionModule = Preconditions.checkNotNull(inboxAdDatabaseInjectionModule);
      return this;
    }

    public RoomDatabaseInjectionComponent build() {
      // Throws IllegalStateException when no MailDatabaseInjectionModule was set, since no default
      // can be made without the context and adapter it takes.
      Preconditions.checkBuilderRequirement(mailDatabaseInjectionModule, MailDatabaseInjectionModule.class);
      // The inbox-ad module has a no-argument constructor, so a default is made when the caller
      // gave none.
      if (inboxAdDatabaseInjectionModule == null) {
        this.inboxAdDatabaseInjectionModule = new InboxAdDatabaseInjectionModule();
      }
      return new RoomDatabaseInjectionComponentImpl(mailDatabaseInjectionModule, inboxAdDatabaseInjectionModule);
    }
  }

  private static final class RoomDatabaseInjectionComponentImpl implements RoomDatabaseInjectionComponent {
    private final RoomDatabaseInjectionComponentImpl roomDatabaseInjectionComponentImpl = this;

    private Provider<Context> provideContextProvider;

    private Provider<MailDatabase> provideMailDatabaseProvider;

    private Provider<InboxAdRoomDatabase> provideInboxAdDatabaseProvider;

    private RoomDatabaseInjectionComponentImpl(
        MailDatabaseInjectionModule mailDatabaseInjectionModuleParam,
        InboxAdDatabaseInjectionModule inboxAdDatabaseInjectionModuleParam) {

      initialize(mailDatabaseInjectionModuleParam, inboxAdDatabaseInjectionModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final MailDatabaseInjectionModule mailDatabaseInjectionModuleParam,
        final InboxAdDatabaseInjectionModule inboxAdDatabaseInjectionModuleParam) {
      // Unscoped: every get() asks the module again and gets its application context. It is
      // created first because both database factories below take it.
      this.provideContextProvider = MailDatabaseInjectionModule_ProvideContextFactory.create(mailDatabaseInjectionModuleParam);
      // DoubleCheck keeps the first MailDatabase built, so each getMailDatabase() on this
      // component returns that instance; another component would build its own.
      this.provideMailDatabaseProvider = DoubleCheck.provider(MailDatabaseInjectionModule_ProvideMailDatabaseFactory.create(mailDatabaseInjectionModuleParam, provideContextProvider));
      this.provideInboxAdDatabaseProvider = DoubleCheck.provider(InboxAdDatabaseInjectionModule_ProvideInboxAdDatabaseFactory.create(inboxAdDatabaseInjectionModuleParam, provideContextProvider));
    }

    @Override
    public MailDatabase getMailDatabase() {
      return provideMailDatabaseProvider.get();
    }

    @Override
    public InboxAdRoomDatabase getInboxAdDatabase() {
      return provideInboxAdDatabaseProvider.get();
    }
  }
}
