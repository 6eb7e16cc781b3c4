/*
 * Shows one rewards tier: a logo, a coloured band with the tier name, a banner image and an HTML
 * description. setData is the entry point; it lowercases the tier name and passes it to
 * setLogoBandBanner, which matches it against six known stage names to pick three drawable
 * resources, then renders the description with HtmlCompat. The constructors only inflate the
 * layout and store the context, so the child views are looked up on each setData call.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.HtmlCompat
import com.belvarel.soco.R
import com.belvarel.soco.model.rewardsclique.RewardsClique
import java.util.Locale

class CliqueInfoView : FrameLayout {
    /**
     * Assigned in init by each constructor and used to resolve the band drawable.
     */
    private lateinit var ctx: Context

    constructor(context: Context) : super(context) {
        init(context)
    }

    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.clique_info_view, this)
    }

    private fun setCliqueDesc(desc: String) {
        val cliqueDesc = findViewById<TextViewBrandon>(R.id.clique_desc)
        // The description is parsed as HTML, so tags in it render as styled text instead of
        // showing literally.
        cliqueDesc.text = (HtmlCompat.fromHtml(desc, HtmlCompat.FROM_HTML_MODE_LEGACY))
    }

    private fun setLogoBandBanner(stage: String) {
        val logo: Int
        // -1 marks no resource; band and banner start at it, so only the else branch leaves them
        // unset, while logo is assigned in every branch.
        var band = -1
        var banner = -1
        when (stage) {
            "soco member" -> {
                logo = R.drawable.ic_soco_member_logo
                band = R.drawable.ic_soco_member_band
                banner = R.drawable.soco_member_banner
            }
            "fab clique" -> {
                logo = R.drawable.ic_fab_clique_logo
                band = R.drawable.ic_fab_clique_band
                banner = R.drawable.fab_clique_banner
            }
            "first clique" -> {
                logo = R.drawable.ic_first_clique_logo
                band = R.drawable.ic_first_clique_band
                banner = R.drawable.first_clique_banner
            }
            "diamond clique" -> {
                logo = R.drawable.ic_diamond_clique_logo
                band = R.drawable.ic_diamond_clique_band
                banner = R.drawable.diamond_clique_banner
            }
            "glam clique" -> {
                logo = R.drawable.ic_glam_clique_logo
                band = R.drawable.ic_glam_clique_band
                banner = R.drawable.glam_clique_banner
            }
            "royal clique" -> {
                logo = R.drawable.ic_royal_clique_logo
                band = R.drawable.ic_royal_clique_band
                banner = R.drawable.royal_clique_banner
            }
            else -> {
                logo = -1
            }
        }
        // For an unknown stage the logo view keeps whatever image the layout already shows.
        if (logo != -1) {
            val cliqueLogo = findViewById<ImageView>(R.id.clique_logo)
            cliqueLogo.setImageResource(logo)
        }
        if (band != -1) {
            val cliqueBand = findViewById<TextViewBrandon>(R.id.clique_band)
            cliqueBand.background = AppCompatResources.getDrawable(ctx, band)
            // The band text is the stage name in upper case, e.g. "glam clique" becomes "GLAM
            // CLIQUE".
            cliqueBand.text = stage.uppercase(Locale.ROOT)
        } else {
            val cliqueBand = findViewById<TextViewBrandon>(R.id.clique_band)
            // For an unknown stage the band falls back to the diamond background and its text is
            // left unchanged.
            cliqueBand.background = AppCompatResources.getDrawable(context, R.drawable.ic_diamond_clique_band)
        }
        // For an unknown stage the banner is skipped, so the banner view keeps its layout
        // background.
        if (banner != -1) {
            val cliqueImage = findViewById<AppCompatImageView>(R.id.clique_image)
            cliqueImage.setBackgroundResource(banner)
        }
    }

    internal fun setData(data: RewardsClique) {
        // Lowercasing with Locale.ROOT lets a name such as "Royal Clique" match the lowercase keys
        // whatever the device locale; name and description must be non-null, or !! throws.
        setLogoBandBanner(data.name!!.lowercase(Locale.ROOT))
        setCliqueDesc(data.description!!)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }
}
