/*
 * Exposes RoomProfileViewModel's factory as a file-private property, read on each access.
 */
package com.common.support.majlis.ui.room.profile

import androidx.lifecycle.ViewModelProvider

private val viewModelFactory: ViewModelProvider.Factory
    get() = RoomProfileViewModel.factory
