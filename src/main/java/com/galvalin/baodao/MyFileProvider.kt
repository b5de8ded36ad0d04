/*
 * Subclasses the AndroidX FileProvider without overriding anything, so it behaves exactly like
 * FileProvider.
 */
package com.galvalin.baodao

import androidx.core.content.FileProvider

class MyFileProvider : FileProvider()
