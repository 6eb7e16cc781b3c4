package com.belvarel.soco.ui.main

import androidx.appcompat.app.AppCompatActivity

/** The host of the shop tab: the home shell extends it. */
open class MainActivity : AppCompatActivity()
