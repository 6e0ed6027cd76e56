/*
 * Logs search-page steps as ud_search_page events, with the step passed as the action string;
 * SearchActions holds the step values.
 */
package Evtario

import android.os.Bundle

import com.bribeza.base.app.BaseApplication

object SearchEvents {

    fun logSearchPage(action: String) {
        // Every step shares one event name, so only the action value tells steps apart, such as
        // page show versus no result.
        val bundle = Bundle().apply {
            putString("action", action)
        }

        EventTracker.logFirebase(BaseApplication.appContext, "ud_search_page", bundle)
    }

    /**
     * Search 行为常量（根据 action 参数区分）
     */
    object SearchActions {
        // 进入搜索页
        val pageShow = "10_page_show"

        // 输入框中输入搜索内容
        val inputContent = "20_input_content"

        // 点击键盘搜索按钮
        val cliSearch = "30_cli_search"

        // 展示结果
        val showResult = "40_show_result"

        // 0结果
        val noResult = "50_no_result"

        // 点击历史
        val cliHistory = "60_cli_history"

        // 点击关联
        val cliRecommend = "70_cli_recommend"
    }
}
