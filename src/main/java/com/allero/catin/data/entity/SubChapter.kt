/*
 * Holds codeName, chapterCodeName and name with a debug toString. Because codeName is lateinit,
 * toString throws UninitializedPropertyAccessException until codeName is assigned.
 */
package com.allero.catin.data.entity

class SubChapter {
    lateinit var codeName: String
    var chapterCodeName: String? = null
    var name: String? = null

    override fun toString(): String {
        return "SubChapter{" +
                "codeName='" + codeName + '\'' +
                ", chapterCodeName='" + chapterCodeName + '\'' +
                ", name='" + name + '\'' +
                '}'
    }

    companion object {
        const val TABLE_NAME = "sub_chapter"
    }
}
