/*
 * Holds a required codeName and an optional name; codeName is lateinit, so toString throws
 * UninitializedPropertyAccessException until it is assigned.
 */
package com.allero.catin.data.entity

class Chapter {
    lateinit var codeName: String
    var name: String? = null

    override fun toString(): String {
        return "Chapter{" +
                "codeName='" + codeName + '\'' +
                ", name='" + name + '\'' +
                '}'
    }

    companion object {
        const val TABLE_NAME = "chapter"
    }
}
