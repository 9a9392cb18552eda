/*
 * Registers FavoritesSync in a Map<String, BaseVirtualFolderSync> under "favorites_folder", so
 * consumers look up virtual-folder syncs by string key. Binding the same key twice is a Dagger
 * compile error.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.core.restmail.sync.BaseVirtualFolderSync
import com.meltarix.portal.core.restmail.sync.virtualfolder.FavoritesSync

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import dagger.multibindings.StringKey

/**
 * Module providing maps for sync providers
 */
@Module
abstract class SyncModule {
    @Binds
    @IntoMap
    @StringKey("favorites_folder")
    abstract fun provideFavoritesFolderSync(favoritesSync: FavoritesSync): BaseVirtualFolderSync
}
