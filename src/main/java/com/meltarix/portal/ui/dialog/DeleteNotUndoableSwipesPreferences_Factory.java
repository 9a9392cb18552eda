/*
 * Dagger factory that builds a DeleteNotUndoableSwipesPreferences from a Context. get asks its
 * provider for a Context on every call and passes it to newInstance, which calls the constructor.
 * create only wraps the public constructor, and nothing is cached, so each get returns a new
 * object.
 */
package com.meltarix.portal.ui.dialog;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class DeleteNotUndoableSwipesPreferences_Factory implements Factory<DeleteNotUndoableSwipesPreferences> {
  private final Provider<Context> contextProvider;

  public DeleteNotUndoableSwipesPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeleteNotUndoableSwipesPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static DeleteNotUndoableSwipesPreferences_Factory create(Provider<Context> contextProvider) {
    return new DeleteNotUndoableSwipesPreferences_Factory(contextProvider);
  }

  public static DeleteNotUndoableSwipesPreferences newInstance(Context context) {
    return new DeleteNotUndoableSwipesPreferences(context);
  }
}
