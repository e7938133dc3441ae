/*
 * Shared string constants that tag item media kinds, banner kinds and jump targets. JvmName fixes
 * the Java-facing class name as DynamicListResponseKt.
 */
@file:JvmName("DynamicListResponseKt")

package com.callenix.app.hy.home.model.vo

const val ITEM_TYPE_NONE = "no_type"
const val ITEM_TYPE_PIC = "picture"
const val ITEM_TYPE_VIDEO = "video"
const val ITEM_TYPE_AUDIO = "sound"


const val BANNER_TYPE_ZHW = "zhw"
const val BANNER_TYPE_PW = "pw"
const val BANNER_TYPE_CLOUD = "cloud"
const val BANNER_TYPE_CHAT_ROOM = "chat_room"
const val BANNER_TYPE_TOPIC = "topic"//话题
const val BANNER_TYPE_LINK = "link"//h5页面
const val BANNER_TYPE_DYNAMIC = "dynamic"//动态

/**
 * Jump codes are numeric strings, not ints, so comparisons against them must use string equality.
 */
const val JUMP_TYPE_ZHW = "1"
const val JUMP_TYPE_PW = "3"
const val JUMP_TYPE_CLOUD_GAME = "2"
const val JUMP_TYPE_CHAT_ROOM = "5"
const val JUMP_TYPE_LINK = "4"// H5页面
