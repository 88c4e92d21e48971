/*
 * Provides an open, empty ViewModel that other view models can extend.
 */
package com.common.support.majlis.ui.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
