package com.callenix.app.libcommon.utils

class MathUtil private constructor(){
    /**
     * Exactly 1000 ms is not over one second; the comparison is strict.
     */
    companion object {
        /**
         * 录制时长是否超过1秒
         * @param timeMills 录制时长（毫秒）
         * @return boolean 结果
         */
        fun higherOneSeconds(timeMills: Int) = timeMills > 1000
    }
}
