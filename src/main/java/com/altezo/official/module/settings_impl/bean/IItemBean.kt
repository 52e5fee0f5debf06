/*
 * Contract for a settings list bean, covering resource ids for title, summary and layout, a string
 * value, an optional switch state, and a desc derived from two parallel string arrays.
 */
package com.altezo.official.module.settings_impl.bean

import com.altezo.official.base_impl.init.BaseApp
import java.io.Serializable

interface IItemBean : Serializable {

    var title: Int
    var summary: Int
    var value: String
    var switch: Boolean?

    val itemLayout: Int

    /**
     * 获取用于描述项的字符串
     * 若 [descArrayId] 与 [valueArrayId] 均不为 0, 则按 [value] 在值数组中的位置取描述数组中的对应项
     * 否则返回默认值
     */
    val desc: String
        get() {
            if (this is SettingsDebugItem) {
                // 无需处理描述项
                return "default value"
            }
            if (descArrayId == 0 || valueArrayId == 0)
                return "default value"

            val descArray =
                BaseApp.app.resources.getStringArray(descArrayId).toMutableList()
            val valueArray =
                BaseApp.app.resources.getStringArray(valueArrayId).toMutableList()

            // The two arrays are read as parallel lists, so differing lengths are rejected with an
            // exception instead of pairing the wrong entries.
            if (descArray.size != valueArray.size) {
                throw RuntimeException("size must be equal")
            }

            val index = valueArray.indexOf(value)
            if (index >= 0) {
                return descArray[index]
            }
            // 没有完全相同的值时, 按忽略大小写的包含关系查找
            for (i in valueArray.indices) {
                if (valueArray[i].contains(value, ignoreCase = true))
                    return descArray[i]
            }
            // When nothing matches, the first description is used. For example, value "x" checked
            // against values ["a", "b"] yields the first description.
            return descArray[0]
        }

    var descArrayId: Int

    var valueArrayId: Int
}
