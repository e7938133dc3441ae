package com.callenix.app.libbase.eventbus

//更新用户信息
class UpdateUserInfoMessage
