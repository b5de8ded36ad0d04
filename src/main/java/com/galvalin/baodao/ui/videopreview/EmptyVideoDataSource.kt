/*
 * VideoDataSource with no members, used when building the preview repository.
 */
package com.galvalin.baodao.ui.videopreview

class EmptyVideoDataSource : VideoDataSource
