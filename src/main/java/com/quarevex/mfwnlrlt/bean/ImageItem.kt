/*
 * Pairs a tab title with a drawable resource id and holds no logic.
 */
package com.quarevex.mfwnlrlt.bean

class ImageItem(val tabTitle: String, val imageResId: Int)
