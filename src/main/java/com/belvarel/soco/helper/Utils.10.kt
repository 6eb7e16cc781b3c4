package com.belvarel.soco.helper

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.JsonObject
import com.belvarel.soco.R
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.activity.TacticalPromoActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.payment.orderpostrequests.OrderPostRequest
import com.belvarel.soco.model.promocategory.PromoMoreInfo
import com.belvarel.soco.model.promotion.PromotionInfo
import com.belvarel.soco.promotion.PartnerPromotionDetailNew
import com.belvarel.soco.promotion.PromotionActivity
import com.belvarel.soco.ui.benefit.model.LevelChangeModel
import com.belvarel.soco.ui.get_member.activity.GetMemberHomeActivity
import com.belvarel.soco.ui.landingPage.activity.LandingJanPageActivity
import com.belvarel.soco.ui.landingPage.activity.LandingPageActivity
import com.belvarel.soco.ui.landingPage.activity.LandingPageGenericActivity
import com.belvarel.soco.ui.partnerpromotion.activity.PartnerPromotionContainerActivity
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.ui.storepage.activity.SelectStoreActivity
import com.belvarel.soco.view.TextViewBrandon
import java.util.Calendar

object Utils {


    /**
     * Share call
     */

    fun goShare(context: Context, message: String?) {
        // The message is copied to the clipboard before the chooser opens, so it stays pasteable
        // even if the share is cancelled.
        val clipboard: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("product_link", message)
        clipboard.setPrimaryClip(clip)
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "")
        sendIntent.putExtra(Intent.EXTRA_TEXT, message)
        context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.share_via)))
    }


    /**
     * This method is used for returning the salutation as per the gender name.
     *
     * @param gender
     */
    fun greeting(gender: String?): String {
        // Matching ignores case. A null gender, or any value other than Female or Male, gives an
        // empty salutation.
        var greetings = ""
        greetings = if (gender.equals("Female", ignoreCase = true)) {
            "Ms"
        } else if (gender.equals("Male", ignoreCase = true)) {
            "Mr"
        } else {
            ""
        }
        return greetings
    }

    fun handleAppLinks(context: Context, moreInfo: PromoMoreInfo, url: String) {
        val productByManufactureIntent = Intent(context, ShopBrandProfileActivity::class.java)

        // A null or empty page_type, or any type not listed below, opens nothing.
        if (!moreInfo.page_type.isNullOrEmpty()) {
            when (moreInfo.page_type) {
                "product_by_manufacturer" -> {
                    productByManufactureIntent.putExtra("ARG_BRAND_ID", moreInfo.value_type)
                    context.startActivity(productByManufactureIntent)
                }

                "product_by_promo_category" -> {
                    moreInfo.value_type?.let {
                        CategoryPromoActivity.start(
                            context = context,
                            categoryId = it,
                            url = url
                        )
                    }
                }

                "great_mission_landing_page" -> {
                    openCampaignPage(context, moreInfo.code, url)
                }

                "egift" -> {
                    moreInfo.value_type?.let {
                        // toInt throws NumberFormatException if value_type is not a plain integer
                        // string.
                        EGiftCardContainerActivity.start(context, it.toInt())
                    }
                }
                "show_product" -> {

                    // The brand-profile intent is reused by swapping its target class. Only
                    // product_id is added in this branch, so the product page gets no brand id.
                    productByManufactureIntent.setClass(context, ProductDetailActivity::class.java)
                    productByManufactureIntent.putExtra("product_id", moreInfo.value_type?.toInt())
                    context.startActivity(productByManufactureIntent)
                }

                "product_by_category" -> {
                    moreInfo.value_type?.let {
                        CategoryPromoActivity.start(
                            context = context,
                            categoryId = it,
                            url = url
                        )
                    }
                }
            }
        }

    }

    private fun closeLearnMoreDialog(dialog: Dialog, view: View?) {
        dialog.dismiss()
    }

    private fun onLearnMoreClicked(ctx: Context, view: View?) {
        // Country id "3" opens the tactical promo page with terms "New Member". Every other
        // country opens partner detail "19".
        if (BaseApplication.prefHelper.countryId.equals("3")) {
            ctx.startActivity(Intent(ctx, TacticalPromoActivity::class.java).putExtra("terms", "New Member"))}
        else{
        ctx.startActivity(Intent(ctx, PartnerPromotionDetailNew::class.java).putExtra("id", "19"))

        }
    }

    fun handleClickForLearnMore(ctx: Context) {
        val dialog = Dialog(ctx)
        dialog.setCancelable(true)
        // requestFeature has to run before setContentView, or Android throws. It therefore
        // precedes the inflate-and-set step below.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val view = LayoutInflater.from(ctx).inflate(R.layout.pop_up_wdbu, null)
        dialog.setContentView(view)
        val popupImageView = dialog.findViewById<View>(R.id.popImageWdbu) as AppCompatImageView
        val closeBtn = dialog.findViewById<View>(R.id.cross)
        val viewLink = dialog.findViewById<View>(R.id.view_wdbu)
        val buttonView =dialog.findViewById<View>(R.id.lear_more)as TextViewBrandon
        val width = ctx.resources.displayMetrics.widthPixels
        // The dialog spans the full screen width and wraps its content height.
        dialog.window?.setLayout(width, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        if (BaseApplication.prefHelper.isCountryVN()) {
            popupImageView.setImageResource(R.drawable.wdbuvn)
            // Only the VN layout narrows the link view, to 112dp, to match its own image.
            viewLink.layoutParams.width = ctx.resources.getDimension(R.dimen.size_112dp).toInt()
        } else {
            popupImageView.setImageResource(R.drawable.wdbu)
        }
        dialog.show()
        closeBtn?.setOnClickListener { view -> closeLearnMoreDialog(dialog, view) }
        buttonView.setOnClickListener { view -> onLearnMoreClicked(ctx, view) }

  }




    fun handlePromoRedirection(ctx: Context, moreInfo: PromotionInfo) {
      // Without a page_type the promo can only open its url in the in-app browser. If url is also
      // empty, nothing happens.
      if(!moreInfo.page_type.isNullOrEmpty())  {
            if (moreInfo.page_type.equals("partner_page")) {
                PartnerPromotionContainerActivity.start(ctx)
            }
            else if (moreInfo.page_type.equals("great_mission_landing_page")) {
                openCampaignPage(ctx, moreInfo.code, moreInfo.url)
            } else if (moreInfo.page_type.equals("promotion_landing_page")) {
                ctx.startActivity(Intent(ctx, PromotionActivity::class.java))
            } else {

                // A value_type of "0" is treated like a missing one, so such promos drop to the
                // else branch below, where only page types that can work without an id are routed.
                if (!moreInfo.value_type.isNullOrEmpty() && moreInfo.value_type != "0" && moreInfo.value_type!="") {

                    if (moreInfo.page_type.equals("tactical_promo")) {
                        TacticalPromoActivity.start(ctx, moreInfo.value_type!!)
                    } else if (moreInfo.page_type.equals("partner_detail")) {
                        PartnerPromotionDetailNew.start(ctx, null, moreInfo.value_type!!)

                    } else if (moreInfo.page_type.equals("partner_page")) {
                        PartnerPromotionContainerActivity.start(ctx)
                    } else if (moreInfo.page_type.equals("egift")) {
                        moreInfo.value_type?.let {
                            EGiftCardContainerActivity.start(ctx, it.toInt())
                        }
                    } else if (moreInfo.page_type.equals("show_product")) {
                        ProductDetailActivity.start(
                            ctx,
                            productId = moreInfo.value_type?.toInt()!!
                        )
                    } else if (moreInfo.page_type.equals("product_by_manufacturer")) {


                        // Maps page_tab to the brand profile tab index: home, empty or any unknown
                        // value → 0, product → 1, promo → 2.
                        val brandTabPosition = when {
                            moreInfo.page_tab.isNullOrEmpty() -> 0
                            moreInfo.page_tab == "home" -> 0
                            moreInfo.page_tab == "product" -> 1
                            moreInfo.page_tab == "promo" -> 2
                            else -> 0
                        }
                        val intent = Intent()
                        intent.setClass(ctx, ShopBrandProfileActivity::class.java)
                        intent.putExtra("ARG_BRAND_ID", moreInfo.value_type)
                        intent.putExtra(
                            "CURRENT_PAGE",
                            brandTabPosition
                        )
                        ctx.startActivity(intent)
                    } else if (moreInfo.page_type.equals("product_by_promo_category")) {

                        CategoryPromoActivity.start(
                            context = ctx,
                            categoryId = moreInfo.value_type,
                            url = moreInfo.url
                        )
                    } else if (moreInfo.page_type.equals("product_by_manufacturer")) {

                        ShopBrandProfileActivity.start(ctx, moreInfo.value_type)

                    } else if (moreInfo.page_type.equals("product_by_category")) {

                        CategoryPromoActivity.start(
                            context = ctx,
                            categoryId = moreInfo.value_type,
                            url = moreInfo.url
                        )

                    } else if (moreInfo.page_type.equals("landing_page")) {
                        if (moreInfo.value_type.equals("Sociolla Universe")) {
                            LandingPageActivity.start(ctx, moreInfo.value_type)
                        } else if (moreInfo.value_type.equals("9 Reasons Why")) {
                            LandingJanPageActivity.start(ctx, moreInfo.value_type)
                        } else if (!moreInfo.value_type.isNullOrEmpty()) {
                            LandingPageGenericActivity.start(ctx, moreInfo.value_type)

                        } else {
                            if(!moreInfo.url.isNullOrEmpty())
                            { InAppBrowserActivity.start(ctx, moreInfo.url!!.toString(), "SOCO by Sociolla")}
                        }

                    } else {
                        if(!moreInfo.url.isNullOrEmpty())
                        {

                            InAppBrowserActivity.start(ctx, moreInfo.url!!.toString(), "SOCO by Sociolla")
                        }
                    }
                } else {
                    if (moreInfo.page_type.equals("landing_page")) {
                        if (moreInfo.value_type.equals("Sociolla Universe")) {
                            LandingPageActivity.start(ctx, moreInfo.value_type.toString())
                        } else if (moreInfo.value_type.equals("9 Reasons Why")) {
                            LandingJanPageActivity.start(ctx, moreInfo.value_type.toString())
                        }  else if (!moreInfo.value_type.isNullOrEmpty()) {
                            LandingPageGenericActivity.start(ctx, moreInfo.value_type)
                        } else {
                            if(!moreInfo.url.isNullOrEmpty())
                            { InAppBrowserActivity.start(ctx, moreInfo.url!!.toString(), "SOCO by Sociolla")

                            }

                        }
                    }
                    else if (moreInfo.page_type.equals("tactical_promo")) {
                        moreInfo.value_type?.let { TacticalPromoActivity.start(ctx, it) }
                    }
                      else if (moreInfo.page_type.equals("partner_detail")) {
                        PartnerPromotionDetailNew.start(ctx, null, moreInfo.value_type)
                    } else if (moreInfo.page_type.equals("egift")) {
                        // In this branch toInt turns "0" into 0 and throws NumberFormatException
                        // on an empty string. Only a null value_type is skipped.
                        moreInfo.value_type?.toInt()?.let {
                            EGiftCardContainerActivity.start(ctx, it)
                        }
                    } else if (moreInfo.page_type.equals("show_product")) {
                        ProductDetailActivity.start(
                            ctx,
                            productId = moreInfo.value_type.let { it1 -> Integer.valueOf(it1) }
                        )
                    } else if (moreInfo.page_type.equals("mgm-page")) {
                        GetMemberHomeActivity.start(ctx)
                    } else if (moreInfo.page_type.equals("our_store")) {
                        SelectStoreActivity.start(ctx, true)
                    } else if (moreInfo.page_type.equals("store_promo_page_list")) {
                        SelectStoreActivity.start(ctx, false, null, true)
                    } else {

                        if(!moreInfo.url.isNullOrEmpty()){
                            InAppBrowserActivity.start(ctx, moreInfo.url!!.toString(), "SOCO by Sociolla")}
                    }

                }
            }

        } else {
            if(!moreInfo.url.isNullOrEmpty())
            { InAppBrowserActivity.start(ctx, moreInfo.url!!.toString(), "SOCO by Sociolla")}


        }
    }


   fun hanldClikUrlforVn(request: OrderPostRequest) {
     // The affiliation object is attached only for VN users with the "url_click" flag set. Both
     // branches fill the UTM fields from the same keys, and a missing key becomes "".
     if(BaseApplication.prefHelper.isCountryVN() && BaseApplication.prefHelper.readFromPreferencesBoolean("url_click",false)) {
         val affiliation = JsonObject()
         val affiliationData = JsonObject()
         affiliation.addProperty("code", "accesstrade")
         val utmSource = BaseApplication.prefHelper.readFromPreferences("utm_source", "")
         val affSid = BaseApplication.prefHelper.readFromPreferences("aff_sid", "")
         affiliationData.addProperty("utm_source", utmSource)
         affiliationData.addProperty("aff_sid", affSid)
         affiliation.add("data", affiliationData)
         request.affiliation = affiliation
         request.utm_source = BaseApplication.prefHelper.readFromPreferences("utm_source", "")
         request.utm_medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "")
         request.utm_campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "")
     } else {
         request.utm_source = BaseApplication.prefHelper.readFromPreferences("utm_source", "")
         request.utm_medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "")
         request.utm_campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "")
     }
     // UTM values captured at registration take precedence
     if (BaseApplication.prefHelper.readFromPreferencesBoolean("registration_url_click", false)) {
         // These overwrite only the three request UTM fields. The affiliation "data" built above
         // keeps the values read from the plain "utm_source" and "aff_sid" keys.
         request.utm_source = BaseApplication.prefHelper.readFromPreferences("registration_utm_source", "")
         request.utm_medium = BaseApplication.prefHelper.readFromPreferences("registration_utm_medium", "")
         request.utm_campaign = BaseApplication.prefHelper.readFromPreferences("registration_utm_campaign", "")
     }

   }
    fun ifGuestLoginUptoTwentyFourHourPassed():Boolean{
       // The elapsed time is in whole hours (milliseconds / 3,600,000), not minutes. Integer
       // division truncates, so 24 h 59 min gives 24 and returns false; the result is true only
       // from 25 full hours on, e.g. 90,000,000 ms → 25.
       val differenceInMinute=((Calendar.getInstance().getTime().getTime()-
                BaseApplication.prefHelper.guestLoginSavedTime)/3600000).toInt()

        return differenceInMinute>24
    }

    fun isInLevel(levelData: LevelChangeModel): Boolean {
        // Only these four level names count as being in a level. A null level or null name returns
        // false.
        when (levelData.currLevel?.name) {
            "Rising Star", "Super Star", "SOCO Star", "Diva Star" -> return true
        }
        return false
    }
    fun isEmpty(etText: AppCompatEditText?): Boolean {
        // A null field gives the string "null", so it is reported as not empty.
        return etText?.text.toString().trim().isEmpty()
    }
    fun isAddressValid(text: String):Boolean{
      // The bounds are inclusive and the text is not trimmed: 2 characters fail, 3 and 60 pass, 61
      // fail.
      return  (text.length in 3..60)
    }
}
