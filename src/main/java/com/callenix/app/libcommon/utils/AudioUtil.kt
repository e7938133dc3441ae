/*
 * Reads the device ringer mode from the audio system service and reports whether it is silent.
 */
package com.callenix.app.libcommon.utils

import android.content.Context
import android.media.AudioManager

class AudioUtil private constructor(){

    companion object{

        @JvmStatic
        fun isSilentMode(context: Context): Boolean {
            // Vibrate mode is not RINGER_MODE_SILENT, so it returns false.
            return getRingerMode(context) == AudioManager.RINGER_MODE_SILENT
        }

        @JvmStatic
        fun getRingerMode(context: Context): Int {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            return audioManager.ringerMode
        }

    }

}
