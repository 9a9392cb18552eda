package com.meltarix.portal.injection;

import android.app.Application;
import com.meltarix.portal.injection.modules.ApplicationModule;

/**
 * Holds the application's component. The application builds it once in onCreate, before anything asks for it;
 * activities, fragments, services and workers then reach the graph through {@link #getApplicationComponent()}.
 */
public final class ComponentProvider {

  private static LiveApplicationComponent applicationComponent;

  private ComponentProvider() {}

  public static void init(Application application) {
    applicationComponent = DaggerLiveApplicationComponent.builder()
        .applicationModule(new ApplicationModule(application))
        .build();
  }

  public static LiveApplicationComponent getApplicationComponent() {
    return applicationComponent;
  }
}
