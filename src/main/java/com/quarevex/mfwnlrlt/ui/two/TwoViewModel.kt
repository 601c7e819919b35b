/*
 * Holds the almanac page's result LiveData, exposed as a plain field through @JvmField, and two
 * click commands. Each command wraps an action object that is handed this view model.
 */
package com.quarevex.mfwnlrlt.ui.two

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.ui.two.callback.PreviousDayAction
import app.ui.two.callback.NextDayAction
import app.mvvm.base.binding.command.ReplyCommand
import com.svkj.basemvvm.base.BaseViewModel

class TwoViewModel(application: Application) : BaseViewModel(application) {

    // 视图状态LiveData 用于响应式更新View
    @JvmField val resultLiveData = MutableLiveData<Int>()
    // 按钮点击事件命令绑定
    val previousDayCommand = ReplyCommand<Any>(PreviousDayAction(this))
    val nextDayCommand = ReplyCommand<Any>(NextDayAction(this))
}
