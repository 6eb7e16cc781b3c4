/*
 * Lets the user gather up to six review photos, each with a short description, in a ViewPager, and
 * hands the list back to the calling screen. The list listImages is the shared state: the adapter,
 * the description watcher, the crop and picker results, the upload service and the EventBus
 * subscriber all read or change it in place, and a trailing entry with no image path serves as the
 * "add photo" slot. Every new or cropped image sends the whole list to ImageUploadService. Results
 * come back through uploadedList, and the add button returns the list only once
 * checkIfPendingUpload finds nothing unsent or still in progress.
 */
package com.belvarel.soco.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.belvarel.soco.R
import com.belvarel.soco.adapter.AddPhotoAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ActivityAddPhotoReviewBinding
import com.belvarel.soco.helper.ShowCamera
import com.belvarel.soco.helper.ShowGallery
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.AddPhotoPojo
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.services.ImageUploadService
import com.belvarel.soco.soco.view.DialogSelectImage
import com.belvarel.soco.soco.writereview.viewmodel.WriteReviewViewModel
import com.belvarel.soco.view.WriteReviewDialog
import pl.aprilapps.easyphotopicker.EasyImage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

class AddPhotoReviewActivity : AppCompatActivity() {
    /**
     * Built in setViewPager over the same listImages object, so changes to the list show after a
     * notifyDataSetChanged or updateList call.
     */
    lateinit var adapter: AddPhotoAdapter
    private lateinit var binding: ActivityAddPhotoReviewBinding
    private lateinit var writeReviewViewModel: WriteReviewViewModel
    private var showCamera: ShowCamera? = null
    private var showGallery: ShowGallery? = null
    private lateinit var easyImage: EasyImage
    /**
     * Request code for CropSaveActivity; onActivityResult matches it to pick out crop results from
     * the picker results.
     */
    val REQUEST_CODE_IMAGE = 121
    private var limitReached: Boolean = false
    /**
     * Once set, each upload result that arrives in uploadedList runs proceedToAddPhoto again, so
     * the screen closes by itself as soon as the last upload ends.
     */
    private var isAddPhotoButtonPressed = false
    /**
     * Index of the page shown; the description watcher writes into the entry at this index.
     */
    private var currentPos = 0

    /**
     * Null until getIntentData or setViewPager fills it; after setViewPager it is never null,
     * which the many !! uses rely on.
     */
    var listImages: ArrayList<AddPhotoPojo>? = null
    private var imagePath: String? = null
    /**
     * Page to show first, from the "position" extra, 0 when absent.
     */
    private var positionIntent: Int = 0
    private var localImageUri: Uri? = null
    private var mInitialList: ArrayList<AddPhotoPojo> = ArrayList()

    /**
     * getIntentData must run before setViewPager, which builds the list and adapter from the
     * extras; the picker is built before any click can open it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddPhotoReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        writeReviewViewModel = ViewModelProvider(this).get(WriteReviewViewModel::class.java)
        // Registration is paired with the unregister in onDestroy so upload results stop reaching
        // a destroyed screen.
        EventBus.getDefault().register(this)
        BaseApplication.screenTracker("Write review - Add photos")
        initMedia()
        setUpToolbar()
        getIntentData()
        setViewPager()
        initPicker()
        findViewById<Button>(R.id.buttonAddPhoto)?.setOnClickListener {
            isAddPhotoButtonPressed = true
            proceedToAddPhoto()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only request code 1 is counted: one true is collected for each granted read storage, write
     * storage or camera permission.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val myPermissionConstantArray = ArrayList<Boolean>()
        for (i in permissions.indices) {
            if (requestCode == 1) {
                if (permissions[i] == Manifest.permission.READ_EXTERNAL_STORAGE && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    myPermissionConstantArray.add(true)
                } else if (permissions[i] == Manifest.permission.WRITE_EXTERNAL_STORAGE && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    myPermissionConstantArray.add(true)
                } else if (permissions[i] == Manifest.permission.CAMERA && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    myPermissionConstantArray.add(true)
                }
            }
        }
        // On API levels above S_V2, the screen shows a toast and closes unless exactly one granted
        // entry was collected.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            if (myPermissionConstantArray.size != 1) {
                Toast.makeText(
                    this,
                    getString(R.string.message_request_permitted),
                    Toast.LENGTH_LONG
                ).show()
                this.finish()
            }
        }
    }

    private fun initMedia() {
        showCamera = ShowCamera(this)
        showGallery = ShowGallery(this)
        showCamera?.checkPermission()
    }

    /**
     * One image per pick, not copied into the public gallery; picked files come back through
     * handleActivityResult in onActivityResult.
     */
    private fun initPicker() {
        easyImage = EasyImage.Builder(this)
            .setCopyImagesToPublicGalleryFolder(false)
            .setFolderName("Sociolla")
            .allowMultiple(false)
            .build()
    }

    /**
     * Approving finishes without setResult, so the caller gets the default cancelled result and no
     * list.
     */
    private fun openAlertDialog() {
        WriteReviewDialog.openDiscardReviewDialog(
            this,
            resources.getString(R.string.discard_photo),
            resources.getString(R.string.apakah_kamu_ingin_des),
            iDialogCallback = object : WriteReviewDialog.IDialogCallback {
                override fun approvalDone(dialog: AlertDialog) {
                    dialog.dismiss()
                    finish()
                }

                override fun denialDone(dialog: AlertDialog) {
                    dialog.dismiss()
                }
            }
        )
    }

    private fun openDialog() {
        var dialogSelectImage = DialogSelectImage(this)
        dialogSelectImage.setOnClick(object :
            com.belvarel.soco.presenter.OnClickInterfaceObject<Any> {
            // The callback type passes Any; the value is cast to Int and handed to the overload
            // below.
            override fun dataClicked(data: Any) {
                dataClicked(data as Int)
            }

            fun dataClicked(data: Int) {
                // GALLERY opens the chooser and ShowCamera.CODE_CAMERA opens the camera. Either way the
                // dialog is dismissed.
                if (data == DialogSelectImage.GALLERY) {
                    easyImage.openChooser(this@AddPhotoReviewActivity)
                } else if (data == ShowCamera.CODE_CAMERA) {
                    easyImage.openCameraForImage(this@AddPhotoReviewActivity)
                }
                dialogSelectImage.dismiss()
            }
        })
        dialogSelectImage.setDialogCancelable()
        dialogSelectImage.showDialog()
    }

    /**
     * The button is disabled and the progress bar shown before the check. If uploads are pending
     * nothing more happens here, and the button stays disabled until uploadedList calls this
     * again.
     */
    private fun proceedToAddPhoto() {
        binding.buttonAddPhoto.isEnabled = false
        binding.progressBar.visibility = View.VISIBLE
        if (!checkIfPendingUpload()) {
            val intent = Intent()
            if (!listImages!!.isEmpty()) {
                // Drop the trailing empty "add photo" slot before returning the list
                if (listImages!![listImages!!.size - 1].imagePath.isNullOrEmpty()) {
                    listImages?.removeAt(listImages!!.size - 1)
                    adapter.notifyDataSetChanged()
                }
            }
            // The list sent back holds photos only, since the empty slot was just removed.
            intent.putExtra("data", listImages)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun setUpToolbar() {
        setToolBarTitle()
        // The back arrow goes through onBackPressed, so it also asks before discarding.
        binding.toolbarAddPhoto.setOnClickLeft(object :
            OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
    }

    fun setToolBarTitle() {
        binding.toolbarAddPhoto.isToolbarLine(false)
        binding.toolbarAddPhoto.setIconLeft(R.drawable.ic_arrow_back)
        binding.toolbarAddPhoto.setTitle(resources.getString(R.string.add_photo_head))
        binding.toolbarAddPhoto.hideHumburger(false)
    }

    /**
     * "list" carries photos already chosen, "image" one new path to append, and "position" the
     * first page.
     */
    private fun getIntentData() {
        if (intent.extras?.get("list") != null) {
            listImages = intent.extras?.get("list") as ArrayList<AddPhotoPojo>
            // mInitialList points at the same list object, so later edits to listImages show in it
            // too.
            mInitialList = listImages!!
        }

        imagePath = intent.extras?.getString("image")
        positionIntent = intent.extras?.getInt("position") ?: 0
    }

    /**
     * Builds the list with its slot, sets the title count and wires the pager, adapter,
     * description watcher and page listener. Example: extras list [A, B] and image C give [A, B,
     * C, slot], count 3, and C is sent for upload.
     */
    @SuppressLint("SetTextI18n")
    fun setViewPager() {
        if (listImages == null) {
            listImages = ArrayList()
        }
        if (!imagePath.isNullOrEmpty()) {
            listImages?.add(AddPhotoPojo(imagePath))
        }
        // Keep at most 6 entries; an empty trailing entry is the "add photo" slot
        if (!listImages.isNullOrEmpty() && listImages!![listImages!!.size - 1].imagePath.isNullOrEmpty()) {
            if (listImages!!.size > 6) listImages!!.removeAt(
                listImages!!.size - 1
            )
        } else {
            if (listImages!!.size < 6) {
                listImages?.add(AddPhotoPojo(null))
            }
        }
        if (!imagePath.isNullOrEmpty()) {
            startUploading()
        }
        // The slot is left out of the count, so [A, slot] shows 1.
        var count =
            if (!listImages.isNullOrEmpty() && listImages!![listImages!!.size - 1].imagePath.isNullOrEmpty())
                listImages!!.size - 1
            else listImages!!.size

        binding.textTitle.text = "$count ${resources.getString(R.string.one_photo_added)}"
        // openPicker ignores the position, since new photos always go at the end in addImage;
        // cropping passes path and position to CropSaveActivity, which returns them.
        adapter = AddPhotoAdapter(this, listImages!!, object : AddPhotoAdapter.ICallbackClick {
            override fun openPicker(position: Int) {
                openDialog()
            }

            override fun cropImageClicked(imagePath: String, position: Int) {
                val intent = Intent(this@AddPhotoReviewActivity, CropSaveActivity::class.java)
                intent.putExtra("path", imagePath)
                intent.putExtra("position", position)
                startActivityForResult(
                    intent,
                    REQUEST_CODE_IMAGE
                )
            }
        })
        // Padding and margin leave the neighbouring pages partly in view; two offscreen pages stay
        // loaded on each side.
        binding.viewpagerPhotos.clipToPadding = false
        binding.viewpagerPhotos.setPadding(50, 0, 70, 0)
        binding.viewpagerPhotos.pageMargin = 40
        binding.viewpagerPhotos.offscreenPageLimit = 2
        binding.viewpagerPhotos.adapter = adapter
        binding.viewpagerPhotos.currentItem = positionIntent
        currentPos = positionIntent
        changeVisibilityDescription()
        // Updates the length counter out of 100 and copies the text into the entry at currentPos.
        // setText in changeVisibilityDescription also fires this, writing the loaded description
        // back unchanged.
        binding.edReview.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val editText =
                    "${binding.edReview.text?.length ?: 0}/100"
                binding.txtCountReview.setText(editText)
                if (currentPos != -1) {
                    // getOrNull keeps an index past the end from throwing; nothing is stored then.
                    val addPhotoPojo: AddPhotoPojo? = listImages?.getOrNull(currentPos)
                    addPhotoPojo?.description = binding.edReview.text.toString()
                    if (addPhotoPojo != null) {
                        listImages!!.set(currentPos, addPhotoPojo)
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        binding.viewpagerPhotos.addOnPageChangeListener(object :
            androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Each page switch loads that photo's description into the editor.
            override fun onPageSelected(position: Int) {
                currentPos = position
                changeVisibilityDescription()
            }
        })
    }

    /**
     * Hides the description group when currentPos is past the end or on the empty slot; otherwise
     * loads the entry's description and puts the cursor at its end. Example: [A, B, slot] with
     * currentPos 2 hides it, with currentPos 1 shows B's text.
     */
    fun changeVisibilityDescription() {
        if (!(currentPos > listImages!!.size - 1 || currentPos == listImages!!.size - 1 && listImages!![currentPos].imagePath.isNullOrEmpty())) {
            val photo = listImages!![currentPos]
            binding.edReview.setText(photo.description ?: "")
            photo.description?.let { binding.edReview.setSelection(it.length) }
            binding.groupSelectImage.visibility = View.VISIBLE
        } else binding.groupSelectImage.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to EasyImage first; it calls back only for its own picker and camera
        // requests.
        easyImage.handleActivityResult(
            requestCode,
            resultCode,
            data,
            this,
            object : EasyImage.Callbacks {
                override fun onCanceled(source: MediaSource) {
                }

                override fun onImagePickerError(error: Throwable, source: MediaSource) {
                    error.printStackTrace()
                }

                // Only the first file is used, matching allowMultiple(false).
                override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
                    if (imageFiles.isNotEmpty()
                        && imageFiles[0].file.toString().isNotEmpty()
                    ) {
                        addImage(imageFiles[0].file.toString())
                    }
                }
            })
        // A crop result replaces the path at its position and clears uploadStatus, so
        // checkIfPendingUpload treats it as pending until the service reports again.
        if (requestCode == REQUEST_CODE_IMAGE && resultCode == Activity.RESULT_OK) {
            val resultPath = data?.extras?.getString("path")
            val position = data?.extras?.getInt("position")
            if (position != null && position != -1) {
                listImages?.let {
                    if (!it.isNullOrEmpty()) {
                        // Positions past the end are ignored, yet updatePhotos still refreshes the
                        // title and adapter.
                        if (position <= it.size - 1) {
                            it[position].imagePath = resultPath
                            it[position].uploadStatus = null
                            startUploading()
                        }
                    }
                }
            }
            updatePhotos()
        } else {
            // Other OK results only store a local image Uri: a camera bitmap turned into a Uri, or
            // the data Uri for request code 64.
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == ShowCamera.CODE_CAMERA) {
                    if (data == null) return
                    val photo = data.extras!!["data"] as Bitmap?
                    localImageUri = Utils.getImageUri(this, photo!!)
                } else if (requestCode == 64) {
                    if (data == null) return
                    localImageUri = data.data
                }

            }
        }
    }

    /**
     * Back never closes directly; it asks through the discard dialog.
     */
    override fun onBackPressed() {
        openAlertDialog()
    }

    @SuppressLint("SetTextI18n")
    private fun updatePhotos() {
        // The title counts photos only. For example, 6 photos plus the slot gives size 7 and
        // count 6. The slot is then dropped so no seventh photo can be added.
        val hasSlot = !listImages.isNullOrEmpty() && listImages!![listImages!!.size - 1].imagePath.isNullOrEmpty()
        var count = if (hasSlot) listImages!!.size - 1 else listImages!!.size
        binding.textTitle.text = "$count ${resources.getString(R.string.one_photo_added)}"
        if (count == 6) {
            if (hasSlot) listImages!!.removeAt(listImages!!.size - 1)
            limitReached = true
        }
        // The adapter receives the same list, possibly without its slot, before the refresh.
        adapter.updateList(listImages!!)
        adapter.notifyDataSetChanged()
    }

    /**
     * Removes the last entry, expected to be the slot, appends the new photo and a fresh slot,
     * then uploads and refreshes. Example: [A, slot] becomes [A, B, slot], count 2; with five
     * photos the sixth arrives and updatePhotos drops the new slot.
     */
    private fun addImage(filePath: String) {
        if (!listImages.isNullOrEmpty()) listImages!!.removeAt(listImages!!.size - 1)
        listImages!!.add(AddPhotoPojo(filePath))
        listImages!!.add(AddPhotoPojo(null))
        startUploading()
        updatePhotos()
        // Takes currentPos from the page the ViewPager shows after the refresh, so the description
        // editor matches that page.
        currentPos = binding.viewpagerPhotos.currentItem
        changeVisibilityDescription()
    }

    /**
     * The whole list goes to the service each time, slot and finished entries included.
     */
    private fun startUploading() {
        val intent = Intent(this, ImageUploadService::class.java)
        intent.putExtra("list", listImages)
        ImageUploadService.enqueueWork(this, intent)
    }

    /**
     * Runs on the main thread, so it can touch the adapter and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadedList(list: ArrayList<AddPhotoPojo>) {
        // The service posts its own copy, taken when the upload began. Only the upload results
        // are taken from it, by position, so descriptions typed meanwhile stay.
        list.forEachIndexed { i, item ->
            listImages?.getOrNull(i)?.takeIf { !item.imagePath.isNullOrEmpty() }?.let {
                it.imagePath = item.imagePath
                it.uploadStatus = item.uploadStatus
            }
        }
        // After merging, a pending "add" press is retried; it closes the screen only if no upload
        // is still pending.
        adapter.notifyDataSetChanged()
        if (isAddPhotoButtonPressed) {
            proceedToAddPhoto()
        }
    }

    /**
     * True when any entry with an image path has an empty or null status or "IN_PROGRESS"; the
     * slot has no path and is skipped. An empty list counts as nothing pending.
     */
    private fun checkIfPendingUpload(): Boolean {
        if (listImages.isNullOrEmpty()) return false
        for (item in listImages!!)
            if (!item.imagePath.isNullOrEmpty()) {
                if (item.uploadStatus.isNullOrEmpty()) return true
                if (item.uploadStatus.equals("IN_PROGRESS")) return true
            }
        return false
    }

}
