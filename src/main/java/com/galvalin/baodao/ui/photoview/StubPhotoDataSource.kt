/*
 * Provides an empty PhotoDataSource with no members to implement.
 */
package com.galvalin.baodao.ui.photoview

class StubPhotoDataSource : PhotoDataSource {
}
