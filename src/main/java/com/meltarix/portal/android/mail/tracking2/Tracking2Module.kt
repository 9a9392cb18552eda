package com.meltarix.portal.android.mail.tracking2

import android.content.Context
import com.meltarix.portal.android.mail.tracking2.di.DaggerTracking2InjectionComponent
import com.meltarix.portal.android.mail.tracking2.di.Tracking2Component
import com.meltarix.portal.android.mail.tracking2.di.Tracking2InjectionComponent
import com.meltarix.portal.android.mail.tracking2.di.Tracking2InjectionModule
import kotlin.jvm.JvmStatic

/**
 * Start point for the tracking module.
 *
 */
object Tracking2Module {
    /**
     * JvmName keeps a fixed Java getter name, because internal members otherwise get mangled JVM
     * names. Reading this before init throws UninitializedPropertyAccessException.
     */
    @get:JvmStatic
    @get:JvmName("getTracking2InjectionComponent")
    internal lateinit var tracking2InjectionComponent: Tracking2InjectionComponent
        private set

    /**
     * Create the component and store reference to it.
     *
     * @param appContext to be used
     * @param moduleAdapter an adapter that delivers dependencies used by module
     */
    @JvmStatic
    fun init(appContext: Context, moduleAdapter: Tracking2ModuleAdapter) {
        // Calling init again replaces the component. Holders of the previous one keep its scoped
        // instances, including its database.
        tracking2InjectionComponent = DaggerTracking2InjectionComponent.builder()
            .tracking2InjectionModule(Tracking2InjectionModule(appContext, moduleAdapter))
            .build()
    }

    /**
     * The same instance is returned, narrowed to the public Tracking2Component type.
     */
    @JvmStatic
    fun getComponent(): Tracking2Component {
        return tracking2InjectionComponent
    }
}
