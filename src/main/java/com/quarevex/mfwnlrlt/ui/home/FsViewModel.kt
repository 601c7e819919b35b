/*
 * Gives FsActivity a view model with no state or logic of its own.
 */
package com.quarevex.mfwnlrlt.ui.home

import android.app.Application
import com.svkj.basemvvm.base.BaseViewModel

public class FsViewModel(application: Application) : BaseViewModel(application) {

}
