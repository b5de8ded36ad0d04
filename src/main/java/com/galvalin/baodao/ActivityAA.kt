/*
 * Declares an activity whose onCreate only calls the base implementation and sets no layout.
 */
package com.galvalin.baodao

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class ActivityAA : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
