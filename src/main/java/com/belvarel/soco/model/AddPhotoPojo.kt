/*
 * Holds a photo's image path with optional description and upload status, as Serializable.
 */
package com.belvarel.soco.model

import java.io.Serializable

class AddPhotoPojo(var imagePath: String?, var description: String? =null, var uploadStatus:String? =null): Serializable {
}
