package com.callenix.app.hy.home.ui.dummy

/**
 * Helper class for providing sample content for user interfaces.
 */
object DummyContent {
    /**
     * An array of sample (dummy) items.
     */
    val ITEMS: MutableList<DummyItem> = ArrayList()

    /**
     * A map of sample (dummy) items, by ID.
     */
    val ITEM_MAP: MutableMap<String,DummyItem> = HashMap()

    private val COUNT = 25

    init {
        // Add some sample items.
        for (i in 1..COUNT) { addItem(createDummyItem(i)) }
    }

    /**
     * Items are appended in creation order, so ITEMS keeps ids "1".."25" in sequence; a repeated
     * id would replace the map entry but still add a second list entry.
     */
    private fun addItem(item: DummyItem) { ITEMS.add(item);ITEM_MAP[item.id] = item }

    private fun createDummyItem(position: Int): DummyItem {
        return DummyItem(position.toString(), "Item $position",
            makeDetails(position)
        )
    }

    private fun makeDetails(position: Int): String {
        val builder = StringBuilder()
        builder.append("Details about Item: ").append(position)
        // Item n gets n extra lines, so item 3 has one header line plus three detail lines.
        for (i in 0 until position) {
            builder.append("\nMore details information here.")
        }
        return builder.toString()
    }

    /**
     * A dummy item representing a piece of content.
     */
    data class DummyItem(val id: String, val content: String, val details: String) {
        /**
         * List adapters that print the item show only its content, e.g. "Item 3".
         */
        override fun toString(): String = content
    }
}
