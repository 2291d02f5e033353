package com.allero.catin.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.allero.catin.R
import com.allero.catin.databinding.ActivityMainBinding

/**
 * The main menu: the book, the readiness check and the screening.
 */
class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.bookBtn.setOnClickListener { open(BookActivity::class.java) }
        binding.pregCheckBtn.setOnClickListener { open(PregCheckActivity::class.java) }
        binding.pregScreeningBtn.setOnClickListener { open(PregScreeningActivity::class.java) }
    }

    /**
     * Each screen starts the menu again when it is left, so the menu finishes here.
     */
    private fun open(activity: Class<*>) {
        startActivity(Intent(this, activity))
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }
}
