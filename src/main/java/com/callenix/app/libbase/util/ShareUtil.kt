package com.callenix.app.libbase.util

/**
 * Declares no members.
 */
object ShareUtil
