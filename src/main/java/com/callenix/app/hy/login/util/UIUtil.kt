/*
 * Turns a failed QQ or WEIXIN third-party login message into an error toast on the given fragment.
 * The message is matched by substring against two numeric codes: UNINSTALL_CODE shows a
 * platform-specific uninstall text and AUTH_FAIL_CODE shows the shared auth-failure text. Any
 * other message is shown as it stands. A null message or any other platform produces no toast.
 */
package com.callenix.app.hy.login.util

import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseFragment
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * The private constructor means only the companion's members can be used.
 */
class UIUtil private constructor() {

    companion object {

                private const val UNINSTALL_CODE = 2008
                private const val AUTH_FAIL_CODE = 2002
        fun thirdPartyLoginFail(
            platform: SHARE_MEDIA,
            action: Int,
            fragment: TemplateBaseFragment,
            message: String? = null
        ) {
            message?.let {
                when (platform) {
                    SHARE_MEDIA.QQ -> {
                        when {
                            // This is a substring test, so "error 2008" matches and so does
                            // "12008". UNINSTALL_CODE is checked first, so a message containing
                            // both codes shows the uninstall text.
                            it.contains(
                                            UNINSTALL_CODE.toString()
                                        ) ->
                                            fragment.showErrorToast(fragment.getText(R.string.uninstall_qq))
                            it.contains(
                                            AUTH_FAIL_CODE.toString()
                                        ) ->
                                            fragment.showErrorToast(fragment.getText(R.string.auth_failure))
                            else -> fragment.showErrorToast(it)
                        }
                    }
                    // WEIXIN follows the same order as QQ and differs only in the uninstall string
                    // resource.
                    SHARE_MEDIA.WEIXIN -> {
                        when {
                            it.contains(
                                            UNINSTALL_CODE.toString()
                                        ) ->
                                            fragment.showErrorToast(fragment.getText(R.string.uninstall_weixin))
                            it.contains(
                                            AUTH_FAIL_CODE.toString()
                                        ) ->
                                            fragment.showErrorToast(fragment.getText(R.string.auth_failure))
                            else -> fragment.showErrorToast(it)
                        }

                    }
                    else -> {}
                }
            }

        }
    }
}
