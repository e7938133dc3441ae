/*
 * Declares a fragment that adds nothing beyond what BaseFragment provides.
 */
package com.callenix.app.hy.home.ui

import com.callenix.app.libbase.template.BaseFragment

class FollowFragment : BaseFragment() {

}
