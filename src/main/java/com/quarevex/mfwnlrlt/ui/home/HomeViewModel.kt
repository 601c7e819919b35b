/*
 * Exposes clickEvent, an Int LiveData that HomeFragment observes, and nine ReplyCommand bindings
 * for the home screen's controls. Every command is built once, when the view model is created.
 * Each command wraps its own action object, and every action object is constructed with this view
 * model.
 */
package com.quarevex.mfwnlrlt.ui.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.home.listener.OpenFsType0Action
import app.home.listener.OpenFsType5Action
import app.home.listener.PickDateAction
import app.home.listener.OpenFsType1Action
import app.home.listener.OpenFsType3Action
import app.home.listener.OpenFsType2Action
import app.home.listener.OpenFsType4Action
import app.home.listener.OpenAlmanacAction
import app.home.listener.OpenFsMoreAction
import app.mvvm.base.binding.command.ReplyCommand
import com.svkj.basemvvm.base.BaseViewModel

class HomeViewModel(application: Application) : BaseViewModel(application) {

    @JvmField
    val clickEvent = MutableLiveData<Int>()

    /**
     * Each ReplyCommand gets its own setter, and every setter is given this view model. The nine
     * holders differ only in which setter class they use.
     */
    val fsType0Command = ReplyCommand<Any>(OpenFsType0Action(this))

    val fsType5Command = ReplyCommand<Any>(OpenFsType5Action(this))

    /**
     * pickDateCommand, openAlmanacCommand and fsMoreCommand use actions that are not among the
     * numbered OpenFsType actions.
     */
    val pickDateCommand = ReplyCommand<Any>(PickDateAction(this))

    val fsType1Command = ReplyCommand<Any>(OpenFsType1Action(this))

    val fsType3Command = ReplyCommand<Any>(OpenFsType3Action(this))

    val fsType2Command = ReplyCommand<Any>(OpenFsType2Action(this))

    val fsType4Command = ReplyCommand<Any>(OpenFsType4Action(this))

    val openAlmanacCommand = ReplyCommand<Any>(OpenAlmanacAction(this))

    val fsMoreCommand = ReplyCommand<Any>(OpenFsMoreAction(this))
}
