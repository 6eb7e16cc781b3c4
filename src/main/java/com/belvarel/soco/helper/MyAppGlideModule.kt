/*
 * Declares an AppGlideModule subclass that overrides nothing and is marked deprecated.
 */
package com.belvarel.soco.helper

import com.bumptech.glide.module.AppGlideModule

@Deprecated("not in use")
class MyAppGlideModule : AppGlideModule()
