/*
 * An empty view model holding no state beyond BaseViewModel.
 */
package com.callenix.app.hy.home.viewmodel

import com.callenix.app.libbase.template.BaseViewModel

class SelectTopicViewModel : BaseViewModel() {

}
