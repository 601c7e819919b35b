package com.quarevex.mfwnlrlt.ui.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.calendar.core.ui.home.EighthStateSetter
import app.calendar.core.ui.home.FifthStateSetter
import app.calendar.core.ui.home.FirstStateSetter
import app.calendar.core.ui.home.FourthStateSetter
import app.calendar.core.ui.home.NinthStateSetter
import app.calendar.core.ui.home.SecondStateSetter
import app.calendar.core.ui.home.SeventhStateSetter
import app.calendar.core.ui.home.SixthStateSetter
import app.calendar.core.ui.home.ThirdStateSetter
import app.mvvm.base.binding.command.StateHolder
import com.svkj.basemvvm.base.BaseViewModel

class HomeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * HomeFragment observes this through HomeDateChangeObserver.
     */
    val dateLiveData = MutableLiveData<Int>()

    /**
     * Each StateHolder gets its own setter, and every setter is given this view model. The nine
     * holders differ only in which setter class they use.
     */
    val firstState = StateHolder<Any>(FirstStateSetter(this))

    val secondState = StateHolder<Any>(SecondStateSetter(this))

    val thirdState = StateHolder<Any>(ThirdStateSetter(this))

    val fourthState = StateHolder<Any>(FourthStateSetter(this))

    val fifthState = StateHolder<Any>(FifthStateSetter(this))

    val sixthState = StateHolder<Any>(SixthStateSetter(this))

    val seventhState = StateHolder<Any>(SeventhStateSetter(this))

    val eighthState = StateHolder<Any>(EighthStateSetter(this))

    val ninthState = StateHolder<Any>(NinthStateSetter(this))
}
