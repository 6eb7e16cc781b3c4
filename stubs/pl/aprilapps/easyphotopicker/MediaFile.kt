// Stand-in for EasyImage, which no registry serves here: a picked or taken image, copied to a file of the app.
package pl.aprilapps.easyphotopicker

import android.net.Uri
import java.io.File

class MediaFile(val uri: Uri, val file: File)
