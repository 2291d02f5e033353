/*
 * Gson target holding nullable hours and BigInteger seconds; absent JSON keys leave them null.
 */
package com.allero.catin.data.entity

import com.google.gson.annotations.SerializedName

import java.math.BigInteger

class Expiration {
    @SerializedName("hours")
    var hours: Int? = null

    @SerializedName("seconds")
    var seconds: BigInteger? = null
}
