/*
 * Picks one localized string out of a list of entries tagged with a lang code, matching the code
 * reported by AccountInfoUtils, and gives callers a fallback when the list is missing.
 */
package com.live.xingchat.util

import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.entity.live.MultiContentsBean

object RoomMulticontentHelper {
    /**
     * Picks the content matching the current app language; returns [defaultContent] when the list is null or empty,
     * and an empty string when no entry matches.
     */
    fun getContentByLanguage(multiContentsBeanList: List<MultiContentsBean>?, defaultContent: String? = null): String? {
        return if (multiContentsBeanList == null || multiContentsBeanList.isEmpty()) {
            defaultContent
        } else {
            var lang: Int
            // Codes 2, 7 and 4 pass through unchanged and every other current language maps to 1,
            // so a current language of 5 matches only entries whose lang is 1.
            when {
                AccountInfoUtils.getCurrentLanguage() == 2 -> lang = 2
                AccountInfoUtils.getCurrentLanguage() == 7 -> lang = 7
                AccountInfoUtils.getCurrentLanguage() == 4 -> lang = 4
                else -> lang = 1
            }
            var content = ""
            for (multicontentsBean in multiContentsBeanList) {
                if (multicontentsBean.lang == lang) {
                    content = multicontentsBean.content
                    // When several entries share the same lang, the first one in list order wins.
                    break
                }
            }
            content
        }
    }
}
