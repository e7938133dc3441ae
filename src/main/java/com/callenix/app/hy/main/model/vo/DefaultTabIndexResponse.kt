/*
 * Holds the index string returned by the home tab order endpoint.
 */
package com.callenix.app.hy.main.model.vo

data class DefaultTabIndexResponse(var index:String?)
