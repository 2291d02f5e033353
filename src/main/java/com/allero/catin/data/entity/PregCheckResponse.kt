package com.allero.catin.data.entity

/**
 * One piece of advice of the readiness check. response is HTML; type is negatif or semi.
 */
class PregCheckResponse {
    var responseSubject: String? = null
    var response: String? = null
    var type: String? = null

    companion object {
        const val TABLE_NAME = "preg_check_response"
    }
}
