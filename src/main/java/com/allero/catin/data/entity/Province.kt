/*
 * Carries an id and a name read from the JSON key nama. The no-arg constructor lets Gson
 * instantiate it.
 */
package com.allero.catin.data.entity

import com.google.gson.annotations.SerializedName

class Province {
    /**
     * Because the field is private, Kotlin generates no accessors, so the explicit getName and
     * setName below do not clash.
     */
    @SerializedName("nama")
    private var name: String? = null

    @SerializedName("id")
    var id: String? = null

    constructor(id: String?, name: String?) {
            this.id = id
            this.name = name
        }

    constructor()

    fun setName(name: String?) {
        this.name = name
    }

    fun getName(): String? {
        return name
    }

}
