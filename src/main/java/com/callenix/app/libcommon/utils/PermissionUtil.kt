/*
 * Checks runtime permissions and, for the gallery and voice cases, asks for any that are missing.
 * The asking methods return true only when everything is already granted. False means a request
 * dialog was started, and the answer arrives in the activity's onRequestPermissionsResult under
 * the given requestCode. hasRecordPermissions only checks and never requests.
 */
package com.callenix.app.libcommon.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionUtil private constructor(){

    companion object{
        /**
         * Gallery access only needs write access to external storage.
         */
        fun gallery(context: Activity, requestCode:Int):Boolean{
            if (ContextCompat.checkSelfPermission(context,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(context,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),requestCode)
                return false
            }
            return true
        }

        fun recordVoice(context:Activity, requestCode:Int):Boolean{
            // Only the missing permissions are collected, so if audio is granted but storage is
            // not, just storage is requested.
            val tempList = ArrayList<String>()
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
                tempList.add(Manifest.permission.RECORD_AUDIO)
            }
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
                tempList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            if (tempList.isNotEmpty()) {
                val array = tempList.toTypedArray()
                ActivityCompat.requestPermissions(context, array,requestCode)
                return false
            }
            return true
        }

        /**
         * Takes any Context because it never shows a request dialog; only RECORD_AUDIO is checked.
         */
        fun hasRecordPermissions(context: Context):Boolean{
            val permissionState = ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
            return PackageManager.PERMISSION_GRANTED == permissionState
        }
    }
}
