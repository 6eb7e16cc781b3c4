// Stand-in for EasyImage, which no registry serves here: where a picked image came from.
package pl.aprilapps.easyphotopicker

enum class MediaSource { GALLERY, CAMERA_IMAGE, CHOOSER }
