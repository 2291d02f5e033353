/*
 * Records the Application when it is constructed so code that lacks a Context can still reach the
 * application Context.
 */
package com.allero.catin

import android.app.Application
import android.content.Context

class RApp : Application(){
    companion object{
        private var instance: RApp? = null
        fun applicationContext(): Context{
            return instance!!.applicationContext
        }
    }
    init{
        instance = this
    }
}
