package com.callenix.app.hy.common.ui.entity

/**
 * Base of the rows of the multi-type lists; adapters pick a row's layout by its entity class.
 */
abstract class BaseAdapterEntity
