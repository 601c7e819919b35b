package com.quarevex.mfwnlrlt.ui.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.home.listener.HomeStateSetter1
import app.home.listener.HomeStateSetter2
import app.home.listener.HomeStateSetter3
import app.home.listener.HomeStateSetter4
import app.home.listener.HomeStateSetter5
import app.home.listener.HomeStateSetter6
import app.home.listener.HomeStateSetter7
import app.home.listener.HomeStateSetter8
import app.home.listener.HomeStateSetter9
import app.mvvm.base.binding.command.ReplyCommand
import com.svkj.basemvvm.base.BaseViewModel

class HomeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * HomeFragment observes this through HomeDateChangeObserver.
     */
    @JvmField
    val clickEvent = MutableLiveData<Int>()

    /**
     * Each ReplyCommand gets its own setter, and every setter is given this view model. The nine
     * holders differ only in which setter class they use.
     */
    val firstState = ReplyCommand<Any>(HomeStateSetter1(this))

    val secondState = ReplyCommand<Any>(HomeStateSetter2(this))

    val thirdState = ReplyCommand<Any>(HomeStateSetter3(this))

    val fourthState = ReplyCommand<Any>(HomeStateSetter4(this))

    val fifthState = ReplyCommand<Any>(HomeStateSetter5(this))

    val sixthState = ReplyCommand<Any>(HomeStateSetter6(this))

    val seventhState = ReplyCommand<Any>(HomeStateSetter7(this))

    val eighthState = ReplyCommand<Any>(HomeStateSetter8(this))

    val ninthState = ReplyCommand<Any>(HomeStateSetter9(this))
}
