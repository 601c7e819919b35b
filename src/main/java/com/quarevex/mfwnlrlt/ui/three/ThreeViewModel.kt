/*
 * Gives the solar-term grid fragment a view model with an integer result LiveData that nothing
 * here writes.
 */
package com.quarevex.mfwnlrlt.ui.three

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel

class ThreeViewModel(application: Application) : BaseViewModel(application) {

    // 视图状态LiveData，响应式更新View层
    val resultLiveData = MutableLiveData<Int>()

}
