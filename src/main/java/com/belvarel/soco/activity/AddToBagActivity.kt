/*
 * Opens a screen that hosts AddToBagFragment for a product, handing the product over through a
 * private app file instead of the intent. start writes the product as JSON, wrapped in Java
 * serialization, to product_file and then launches the activity with the extras. onCreate reads
 * the extras and the file, and adds the fragment only if a product was rebuilt. The file name is
 * fixed, so each call replaces the previous file.
 */
package com.belvarel.soco.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.fragment.AddToBagFragment
import com.belvarel.soco.model.product.Product
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class AddToBagActivity :  AppCompatActivity() {

    var pageSource: String=""
    private var isFromDetail: Boolean = false
    private var product: Product? = null
    private lateinit var container: FrameLayout

    private fun getIntentData() {
        isFromDetail = intent.getBooleanExtra(ARG_FROM_DETAIL, false)
        if(intent.hasExtra(PAGE_SOURCE)) {
            // getString falls back to "" when the extra exists but holds null, as happens when
            // start is given a null pageSource.
            pageSource = intent?.extras!!.getString(PAGE_SOURCE, "")
        }

        try {
            getProductObjectFromFile()

            if(product!=null){
                val addToBagFragment = AddToBagFragment()
                addToBagFragment.setPageSourceScreen(pageSource)
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, addToBagFragment)
                    .commit()
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    companion object{
        private const val ARG_FROM_DETAIL ="from"
        private const val PAGE_SOURCE ="page_source"
        const val PRODUCT_FILE ="product_file"

        fun start(ctx: Context, product: Product, isFromDetail: Boolean, pageSource: String?=""){
            val intent = Intent(ctx, AddToBagActivity::class.java)
            intent.putExtra(ARG_FROM_DETAIL, isFromDetail)
            intent.putExtra(PAGE_SOURCE, pageSource)

            try {
                // Saving comes first, so a write failure throws past startActivity and the screen
                // is never opened.
                saveProductObjectToFile(ctx, product)
                ctx.startActivity(intent)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }

        // The product is handed to the activity through a private file as serialized JSON
        private fun saveProductObjectToFile(ctx: Context, product: Product) {
            val data = Gson().toJson(product).toString()
            val fos = ctx.openFileOutput(PRODUCT_FILE, Context.MODE_PRIVATE)
            try {
                val os = ObjectOutputStream(fos)
                os.writeObject(data)
                os.flush()
                os.close()
                fos.flush()
                fos.close()
            } catch (e: Exception) {
                fos.close()
                // A partly written file is removed before rethrowing, so a later read finds no
                // file instead of a truncated one.
                ctx.deleteFile(PRODUCT_FILE)
                throw e
            }
        }

    }

    private fun getProductObjectFromFile() {
        try {
            val fis = openFileInput(PRODUCT_FILE)
            try {
                val `is` = ObjectInputStream(fis)
                // readObject returns the String that saveProductObjectToFile wrote, and Gson
                // parses it back into a Product; any failure leaves product null.
                product = Gson().fromJson( `is`.readObject().toString(), Product::class.java)
                `is`.close()
            } finally {
                fis.close()
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attribute)
        container = findViewById(R.id.container)

        // Runs after the layout is set, so the container view exists when the fragment replace
        // executes.
        getIntentData()
    }
}
