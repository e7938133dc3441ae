/*
 * Mutable holder of three nullable strings, each defaulting to null when omitted.
 */
package com.callenix.peiwan.bean

data class GiftPrice (var diamond: String? = null,var price: String? = null,var proportion: String? = null)
