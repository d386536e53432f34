/*
 * Wraps a list of collection entry ids in one object.
 */
package com.pelvilin.module_personcenter.common.bean

data class CollocationDeleteBean (
        val ids:ArrayList<String>
)
