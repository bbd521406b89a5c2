/*
 * The single switch request shared by the fragments and MainActivity through one activity-scoped
 * instance.
 */
package com.solnevik.locketprox.page.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MainViewModel : ViewModel() {
    /** The page MainActivity shows: MainActivity.PAGE_1 or PAGE_2. */
    val switchPage = MutableLiveData<Int>()
}
