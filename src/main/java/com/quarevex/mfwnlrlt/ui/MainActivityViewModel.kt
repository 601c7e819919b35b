/*
 * Holds the selected tab index, starting at 0, and one command per tab button, each wrapping a
 * callback built with this view model. MainActivity observes selectedTab to show the matching
 * fragment, and ActivityMainBinding runs these commands on tab clicks.
 */
package com.quarevex.mfwnlrlt.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.listeners.MainTabOneCallback
import app.listeners.MainTabThreeCallback
import app.listeners.MainTabTwoCallback
import app.listeners.MainTabZeroCallback
import app.mvvm.base.binding.command.ReplyCommand
import com.svkj.basemvvm.base.BaseViewModel

class MainActivityViewModel(application: Application) : BaseViewModel(application) {

    // 当前选中的 tab：0 日历，1 黄历，2 节气，3 我的
    @JvmField
    val selectedTab = MutableLiveData(0)

    val homeCommand = ReplyCommand<Any>(MainTabZeroCallback(this))
    val twoCommand = ReplyCommand<Any>(MainTabOneCallback(this))
    val threeCommand = ReplyCommand<Any>(MainTabTwoCallback(this))
    val mineCommand = ReplyCommand<Any>(MainTabThreeCallback(this))
}
