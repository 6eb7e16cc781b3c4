package com.belvarel.soco.ui.about.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belvarel.soco.databinding.FragmentHowToBinding

/**
 * The "How To" tab of the about screen: a fixed page, laid out entirely by fragment_how_to.
 */
class HowToFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentHowToBinding.inflate(inflater, container, false).root
    }
}
