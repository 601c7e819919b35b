/*
 * Pairs a list image resource with the detail image for the same entry.
 */
package com.quarevex.mfwnlrlt.bean

class TimeNeedBean(val resId: Int, val detailResId: Int)
