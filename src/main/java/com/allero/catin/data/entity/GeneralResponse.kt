package com.allero.catin.data.entity

import com.google.gson.annotations.SerializedName

/**
 * The ekohort server's answer to a record it was sent.
 */
class GeneralResponse {
    @SerializedName("status")
    var status: Boolean? = null

    @SerializedName("message")
    var message: String? = null
}
