package com.ixtevo.entity.live

/** One localized text and its language code. */
class MultiContentsBean(var lang: Int = 0, var content: String = "")
