/*
 * Holds the mine page's state: an integer result LiveData that the fragment observes, and four
 * click commands. Each command wraps an action object that is handed this view model.
 */
package com.quarevex.mfwnlrlt.ui.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.main.core.ui.mine.UserAgreementAction
import app.main.core.ui.mine.PrivacyPolicyAction
import app.main.core.ui.mine.SettingsAction
import app.main.core.ui.mine.ShareAction
import app.mvvm.base.binding.command.ReplyCommand
import com.svkj.basemvvm.base.BaseViewModel

class MineViewModel(application: Application) : BaseViewModel(application) {

    // 视图状态LiveData，响应式更新View层
    val resultLiveData = MutableLiveData<Int>()

    // 按钮点击事件命令绑定
    val userAgreementCommand = ReplyCommand<Any>(UserAgreementAction(this))
    val privacyPolicyCommand = ReplyCommand<Any>(PrivacyPolicyAction(this))
    val shareCommand = ReplyCommand<Any>(ShareAction(this))
    val settingsCommand = ReplyCommand<Any>(SettingsAction(this))
}
