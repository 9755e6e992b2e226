package com.dorbevan.clearvpn.android.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dorbevan.clearvpn.android.databinding.ActivityMainBinding

/**
 * The single activity: shows the nav host with its splash and progress views.
 */
class MainActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
