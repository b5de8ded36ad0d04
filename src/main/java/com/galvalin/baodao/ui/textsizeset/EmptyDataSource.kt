/*
 * Provides a TextSizeSetDataSource that adds no members of its own.
 */
package com.galvalin.baodao.ui.textsizeset

class EmptyDataSource : TextSizeSetDataSource
