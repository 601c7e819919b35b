package com.quarevex.mfwnlrlt.bean

/**
 * 接口返回：code 为 100 时 content 是当天黄历的 JSON 文本
 */
class SelfBean(val code: Int, val content: String?)
